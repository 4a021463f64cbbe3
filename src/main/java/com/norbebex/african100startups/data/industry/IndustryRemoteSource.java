/*
 * Requests event dates from the API service for a language-tagged request, wiring the asynchronous
 * Retrofit call to a LiveData through the callback adapter.
 */
package com.norbebex.african100startups.data.industry;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.industry.request.IndustryRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Day;

import java.util.List;

 /**
  * Every fetch delivers into a new LiveData and returns it.
  */
 class IndustryRemoteSource {

    private ApiService apiService;

    IndustryRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns at once; the enqueued call completes later, and whatever reaches the LiveData comes
     * through the callback built by RetrofitCallbackAdapter.
     */
    LiveData<Resource<List<Day>>> fetch(IndustryRequest request) {
        MutableLiveData<Resource<List<Day>>> liveData = new MutableLiveData<>();

        apiService.getEventDates(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }

}
