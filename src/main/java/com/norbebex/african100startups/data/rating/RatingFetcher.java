package com.norbebex.african100startups.data.rating;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.rating.request.RatingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

/**
 * Wraps the rate API call. Every request writes into a LiveData of its own.
 */
class RatingFetcher {
    private ApiService client;

    RatingFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * Each call enqueues a new request and returns a new LiveData for its response.
     */
    MutableLiveData<Resource<Object>> fetch(RatingRequest request) {
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
        client.rateStartup(request).enqueue(new RetrofitCallbackAdapter<Object>().toCallback(result));
        return result;
    }
}
