/*
 * Fetches the member list through the API service's getCountriesList call and exposes it as
 * LiveData that the adapter's callback fills after the enqueued call returns.
 */
package com.norbebex.african100startups.data.startups;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.startups.request.StartupsRequest;
import com.norbebex.african100startups.model.Member;

import java.util.List;

class StartupRemoteSource {
    private ApiService service;

    StartupRemoteSource(ApiService service) {
        this.service = service;
    }

    /**
     * The return type is LiveData rather than MutableLiveData, so callers such as fetchFromNetwork
     * cannot post into it themselves.
     */
    LiveData<Resource<List<Member>>> sendRequest(StartupsRequest request) {
        final MutableLiveData<Resource<List<Member>>> startups = new MutableLiveData<>();
        service.getCountriesList(request).enqueue(new RetrofitCallbackAdapter().toCallback(startups));
        return startups;
    }


}
