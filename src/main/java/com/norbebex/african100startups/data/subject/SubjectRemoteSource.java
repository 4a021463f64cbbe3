/*
 * Fetches the interest list from the API service for a plain LanguageRequest, returning a LiveData
 * that the Retrofit callback adapter is given to fill once the call finishes.
 */
package com.norbebex.african100startups.data.subject;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.language.LanguageRequest;
import com.norbebex.african100startups.model.Interest;

import java.util.List;

class SubjectRemoteSource {

    private ApiService apiService;



    SubjectRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    MutableLiveData<Resource<List<Interest>>> fetch(LanguageRequest request) {

        MutableLiveData<Resource<List<Interest>>> liveData = new MutableLiveData<>();

        // enqueue returns right away, so callers get an empty LiveData first and must observe it
        // for the result.
        apiService.getInterestList(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }
}
