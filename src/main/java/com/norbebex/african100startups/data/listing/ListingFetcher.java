/*
 * Fetches profiles through the getRelevantInvestors API call for a UserIdRequest and returns the
 * result as LiveData; ListingRepository is its caller here.
 */
package com.norbebex.african100startups.data.listing;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.request.UserIdRequest;
import com.norbebex.african100startups.model.Profile;

import java.util.List;

public class ListingFetcher {
    private ApiService client;

    public ListingFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * A new LiveData per call, written by the callback that RetrofitCallbackAdapter builds from
     * it, so concurrent fetches stay separate.
     */
    public MutableLiveData<Resource<List<Profile>>> fetch(UserIdRequest request) {
        MutableLiveData<Resource<List<Profile>>> result = new MutableLiveData<>();
        client.getRelevantInvestors(request).enqueue(new RetrofitCallbackAdapter<List<Profile>>().toCallback(result));
        return result;
    }
}
