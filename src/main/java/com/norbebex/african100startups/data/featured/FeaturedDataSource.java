/*
 * Sends the featured information request and returns a LiveData that receives the response, which
 * FeaturedRepository forwards.
 */
package com.norbebex.african100startups.data.featured;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.featured.request.FeaturedRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Information;

import java.util.List;

public class FeaturedDataSource {
    private ApiService service;

    public FeaturedDataSource(ApiService service) {
        this.service = service;
    }

    public MutableLiveData<Resource<List<Information>>> fetchFeatured(FeaturedRequest request){
        final MutableLiveData<Resource<List<Information>>> result = new MutableLiveData<>();
        // A fresh result is made for each call, and enqueue runs the call off the caller's thread,
        // so the value arrives later through the callback that wraps result.
        service.getInformationList(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
