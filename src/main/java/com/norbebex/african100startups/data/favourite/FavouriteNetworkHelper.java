/*
 * Posts a FavouriteRequest to ApiService.addToWishList, the one endpoint used both to add and to
 * remove a favourite; the request's favourite flag carries the choice. The returned LiveData
 * starts empty, and RetrofitCallbackAdapter fills it when the call completes.
 */
package com.norbebex.african100startups.data.favourite;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.favourite.request.FavouriteRequest;

class FavouriteNetworkHelper {
    private ApiService apiClient;

    FavouriteNetworkHelper(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    MutableLiveData<Resource<Object>> postFavourite(FavouriteRequest request) {
        MutableLiveData<Resource<Object>> liveResult = new MutableLiveData<>();
        apiClient.addToWishList(request).enqueue(new RetrofitCallbackAdapter<>().toCallback(liveResult));
        return liveResult;
    }
}
