/*
 * Sends a login request and returns a LiveData that receives the resulting user resource, which
 * LoginRepository relays.
 */
package com.norbebex.african100startups.data.login;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.login.request.LoginRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.User;

class LoginDataSource {
    private ApiService service;

    LoginDataSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<User>> fetchLogin(LoginRequest request){
        final MutableLiveData<Resource<User>> result = new MutableLiveData<>();
        // The call is enqueued asynchronously, so result is empty on return and gets its value
        // from the callback wrapped around it.
        service.login(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
