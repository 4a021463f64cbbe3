/*
 * Fetches the "happening now" session from the API service for a language-tagged request and
 * returns a LiveData that the Retrofit callback adapter is given to fill.
 */
package com.norbebex.african100startups.data.item;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.item.request.ItemRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Session;

class ItemRemoteSource {

    private ApiService apiService;

    ItemRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    MutableLiveData<Resource<Session>> fetch(ItemRequest request) {

        MutableLiveData<Resource<Session>> liveData = new MutableLiveData<>();

        // The call is enqueued asynchronously, so the returned LiveData holds no value until the
        // callback writes one.
        apiService.getHappeningNow(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }
}
