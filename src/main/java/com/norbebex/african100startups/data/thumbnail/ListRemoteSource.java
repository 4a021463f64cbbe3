/*
 * Fetches the gallery thumbnail list from the API service for a language-tagged request and
 * returns a LiveData that the Retrofit callback adapter is given to fill.
 */
package com.norbebex.african100startups.data.thumbnail;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.thumbnail.request.ListRequest;
import com.norbebex.african100startups.model.Thumbnail;

import java.util.List;

public class ListRemoteSource {

    private ApiService apiService;

    ListRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    MutableLiveData<Resource<List<Thumbnail>>> fetch(ListRequest request) {

        MutableLiveData<Resource<List<Thumbnail>>> liveData = new MutableLiveData<>();

        // The call runs asynchronously, so the LiveData is returned empty and gets its value only
        // when the callback writes it.
        apiService.getGalleryList(request).enqueue(new RetrofitCallbackAdapter().toCallback(liveData));

        return liveData;
    }

}
