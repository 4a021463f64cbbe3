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
  * One LiveData lives as long as this source, and every fetch delivers into it and returns it.
  * Observers of an earlier call therefore also see later results.
  */
 class IndustryRemoteSource {

    private ApiService apiService;

    private MutableLiveData<Resource<List<Day>>> liveData = new MutableLiveData<>();

    IndustryRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    LiveData<Resource<List<Day>>> fetch(IndustryRequest request) {

        apiService.getEventDates(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }

}
