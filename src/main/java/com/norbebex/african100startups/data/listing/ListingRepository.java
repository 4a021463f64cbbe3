/*
 * Loads a list of profiles for the current session and relays each response through one
 * MediatorLiveData held for the life of the repository.
 */
package com.norbebex.african100startups.data.listing;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.request.UserIdRequest;
import com.norbebex.african100startups.model.Profile;

import java.util.List;

public class ListingRepository {
    /**
     * The same result is returned from every load(), so observers keep one subscription across
     * reloads.
     */
    private MediatorLiveData<Resource<List<Profile>>> result = new MediatorLiveData<>();
    private ListingFetcher fetcher;
    private SessionStore session;

    public ListingRepository(ApiService client, SessionStore sessionStore) {
        fetcher = new ListingFetcher(client);
        session = sessionStore;
    }

    @SuppressWarnings("ConstantConditions")
    public LiveData<Resource<List<Profile>>> load() {
        LiveData<Resource<List<Profile>>> source = fetcher.fetch(new UserIdRequest(session.getLanguage(), session.getUserId()));
        result.postValue(Resource.loading());
        // MediatorLiveData only observes a source while it has an active observer, so the response
        // is forwarded once something observes result; removing the source on its first value
        // relays each fetch exactly once.
        result.addSource(source, new Observer<Resource<List<Profile>>>() {
            @Override
            public void onChanged(Resource<List<Profile>> resource) {
                result.removeSource(source);
                result.postValue(resource);
            }
        });
        return result;
    }
}
