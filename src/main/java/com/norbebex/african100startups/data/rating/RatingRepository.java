/*
 * Sends a rating for a startup on behalf of the session user and returns that request's LiveData,
 * first set to loading and then kept observed by a no-op observer.
 */
package com.norbebex.african100startups.data.rating;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.rating.request.RatingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class RatingRepository {

    private RatingFetcher fetcher;
    private SessionStore session;
    /**
     * One no-op observer shared by every call; observeForever keeps each call's LiveData active
     * even when no screen is observing it.
     */
    private final Observer<Resource<Object>> keepAlive = new Observer<Resource<Object>>() {
        @Override
        public void onChanged(Resource<Object> response) {
            //Ignored
        }
    };

    public RatingRepository(ApiService client, SessionStore session) {
        fetcher = new RatingFetcher(client);
        this.session = session;
    }

    public LiveData<Resource<Object>> rate(String partnerId, double rating) {
        // The fetcher returns a new LiveData for each rate call.
        MutableLiveData<Resource<Object>> call = fetcher.fetch(
                new RatingRequest(session.getLanguage(), session.getUserId(), partnerId, rating)
        );
        // Both setValue and observeForever must run on the main thread, so rate() has to be called
        // there.
        call.setValue(Resource.loading());
        call.observeForever(keepAlive);
        return call;
    }
}
