/*
 * Sends a sign-up request through ApiService.signup and exposes the reply as LiveData holding a
 * Resource<User>.
 */
package com.norbebex.african100startups.data.signup;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.signup.request.SignUpRequest;
import com.norbebex.african100startups.model.User;

class SignUpRemoteSource {

    private ApiService service;

    SignUpRemoteSource(final ApiService service) {
        this.service = service;
    }

    /**
     * Because enqueue is asynchronous, a fresh, empty MutableLiveData is returned at once and
     * receives its value later through the adapter's callback; each call gets its own LiveData.
     */
    MutableLiveData<Resource<User>> post(SignUpRequest request) {
        final MutableLiveData<Resource<User>> result = new MutableLiveData<>();
        this.service.signup(request).enqueue(new RetrofitCallbackAdapter<User>().toCallback(result));
        return result;
    }
}
