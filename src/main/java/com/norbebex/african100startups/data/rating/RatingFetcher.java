package com.norbebex.african100startups.data.rating;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.rating.request.RatingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

/**
 * Wraps the rate API call. Every request writes into the single LiveData below.
 */
class RatingFetcher {
    // One LiveData shared by every fetch of this instance
    private MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
    private ApiService client;

    RatingFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * Each call enqueues a new request. With overlapping ratings, responses land in completion
     * order on the shared LiveData.
     */
    MutableLiveData<Resource<Object>> fetch(RatingRequest request) {
        client.rateStartup(request).enqueue(new RetrofitCallbackAdapter<Object>().toCallback(result));
        return result;
    }
}
