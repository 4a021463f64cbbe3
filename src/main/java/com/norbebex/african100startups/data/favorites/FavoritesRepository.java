/*
 * Loads notifications for the current session: load builds a FavoritesRequest from SessionStore's
 * language and user id, starts the fetch, then sets loading on the shared LiveData the fetcher
 * returns.
 */
package com.norbebex.african100startups.data.favorites;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.favorites.request.FavoritesRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Notification;

import java.util.List;

public class FavoritesRepository {

    private FavoritesFetcher fetcher;
    private SessionStore session;

    public FavoritesRepository(
            ApiService client,
            SessionStore sessionStore
    ) {
        fetcher = new FavoritesFetcher(client);
        session = sessionStore;
    }

    @SuppressWarnings("ConstantConditions")
    public LiveData<Resource<List<Notification>>> load() {
        MutableLiveData<Resource<List<Notification>>> response = fetcher.fetch(new FavoritesRequest(session.getLanguage(), session.getUserId()));
        // setValue must run on the main thread, so load() has to be called there; since the
        // LiveData is shared, this loading value replaces any earlier response until the new one
        // arrives.
        response.setValue(Resource.loading());
        return response;
    }
}
