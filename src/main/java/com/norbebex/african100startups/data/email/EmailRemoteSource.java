/*
 * Sends a password-reset request through the API service and returns a LiveData that the Retrofit
 * callback adapter is given to fill with the outcome.
 */
package com.norbebex.african100startups.data.email;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.email.request.EmailRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

public class EmailRemoteSource {

    private ApiService apiService;

    public EmailRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    MutableLiveData<Resource<Object>> fetch(EmailRequest request) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // enqueue runs the call asynchronously, so the LiveData is returned before any response
        // arrives.
        apiService.forgetPassword(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }

}
