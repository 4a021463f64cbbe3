/*
 * Issues the interest-edit call and returns an empty holder that the adapter's callback, which is
 * given the same holder, fills later.
 */
package com.norbebex.african100startups.data.interests;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.interests.request.UserInterestsRequest;
import com.norbebex.african100startups.data.network.base.Resource;

class InterestRemoteSource {
    private ApiService service;

    InterestRemoteSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<Object>> sendRequest(UserInterestsRequest request) {
        final MutableLiveData<Resource<Object>> interestUpdate = new MutableLiveData<>();
        // Each call builds a fresh adapter and holder, so separate submissions never share state,
        // and the holder is returned before the call completes.
        service.editInterest(request).enqueue(new RetrofitCallbackAdapter().toCallback(interestUpdate));
        return interestUpdate;
    }
}
