/*
 * Fetches the list of CompanyCategory entries through the getPartners API call; HistoryRepository
 * uses it as the network step of a load backed by the local database.
 */
package com.norbebex.african100startups.data.history;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.history.request.HistoryRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.company.CompanyCategory;

import java.util.List;

class HistoryFetcher {
    private ApiService client;

    HistoryFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * A new LiveData per call, filled by the callback that RetrofitCallbackAdapter builds around
     * it, so parallel fetches stay separate.
     */
    MutableLiveData<Resource<List<CompanyCategory>>> fetch(HistoryRequest request) {
        MutableLiveData<Resource<List<CompanyCategory>>> result = new MutableLiveData<>();
        client.getPartners(request).enqueue(new RetrofitCallbackAdapter<List<CompanyCategory>>().toCallback(result));
        return result;
    }
}
