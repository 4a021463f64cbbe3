/*
 * Loads the next ScheduleItem for the session user and relays the fetch result through a
 * MediatorLiveData kept across calls, so every load() returns the same object.
 */
package com.norbebex.african100startups.data.profile2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.profile.request2.ProfileRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.ScheduleItem;

public class ProfileRepository {

    private MediatorLiveData<Resource<ScheduleItem>> result = new MediatorLiveData<>();
    private ProfileFetcher fetcher;
    private SessionStore session;

    public ProfileRepository(
            ApiService client,
            SessionStore sessionStore
    ) {
        fetcher = new ProfileFetcher(client);
        session = sessionStore;
    }

    public LiveData<Resource<ScheduleItem>> load() {
        LiveData<Resource<ScheduleItem>> source = fetcher.fetch(new ProfileRequest(session.getLanguage(), session.getUserId()));
        result.postValue(Resource.loading());
        // If load() runs again before a response comes back, a second source is added to the same
        // result, and each source forwards its own first value.
        result.addSource(source, new Observer<Resource<ScheduleItem>>() {
            @Override
            public void onChanged(Resource<ScheduleItem> response) {
                // The source is removed before posting, so later updates to this fetch's LiveData
                // are not relayed and each load() forwards at most one response.
                result.removeSource(source);
                result.postValue(response);
            }
        });
        return this.result;
    }
}
