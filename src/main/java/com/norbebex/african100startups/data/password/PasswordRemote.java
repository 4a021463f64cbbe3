/*
 * Sends a change-password request through ApiService. It returns a fresh MutableLiveData per call,
 * filled by the callback that RetrofitCallbackAdapter builds from it.
 */
package com.norbebex.african100startups.data.password;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.password.request.ChangePasswordRequest;

class PasswordRemote {
    private ApiService remote;

    PasswordRemote( ApiService apiService) {
        this.remote = apiService;
    }

    MutableLiveData<Resource<Object>> fetch( ChangePasswordRequest request) {
        // A new holder per call keeps separate attempts from writing into one another's result.
        MutableLiveData<Resource<Object>> result = new  MutableLiveData<>();
        remote.changePassword(request)
                .enqueue(new RetrofitCallbackAdapter<>().toCallback(result));
        return result;
    }

}
