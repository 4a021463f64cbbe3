package com.norbebex.african100startups.data.interests;

import android.arch.lifecycle.p;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.interests.request.UserInterestsRequest;
import com.norbebex.african100startups.data.network.base.Resource;

class InterestRemoteSource {
    private ApiService service;

    InterestRemoteSource(ApiService service) {
        this.service = service;
    }

    /**
     * Each submission gets its own holder. The RetrofitCallbackAdapter callback is built on that
     * same holder, which is what is returned.
     */
    p<Resource<Object>> sendRequest(UserInterestsRequest request) {
        final p<Resource<Object>> interestUpdate = new p<>();
        service.submitInterests(request).a(new RetrofitCallbackAdapter().toCallback(interestUpdate));
        return interestUpdate;
    }
}
