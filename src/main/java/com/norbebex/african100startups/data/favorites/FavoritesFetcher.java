/*
 * Fetches the user's notification list through getNotificationList and reports each response into
 * a single LiveData held by the fetcher, which FavoritesRepository hands to its callers.
 */
package com.norbebex.african100startups.data.favorites;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.favorites.request.FavoritesRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Notification;

import java.util.List;

class FavoritesFetcher {
    private ApiService client;
    // One LiveData shared by every fetch of this instance
    private MutableLiveData<Resource<List<Notification>>> result = new MutableLiveData<>();

    FavoritesFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * Because result is reused, every fetch returns the same object, and observers see each later
     * response in whatever order the calls finish.
     */
    MutableLiveData<Resource<List<Notification>>> fetch(FavoritesRequest request) {
        client.getNotificationList(request).enqueue(new RetrofitCallbackAdapter<List<Notification>>().toCallback(result));
        return result;
    }
}
