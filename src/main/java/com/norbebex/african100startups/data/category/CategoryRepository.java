/*
 * Loads the user's meeting agendas by building a request from the session's language and user id,
 * passing it to CategoryDataSource and relaying the single response into one long-lived
 * MediatorLiveData. Every loadMeetings call returns that same result object, so all observers
 * share it, and each call first resets it to loading. alerts is a separate holder exposed through
 * getAlerts.
 */
package com.norbebex.african100startups.data.category;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.meetings.listing.MeetingsRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Meeting;
import com.norbebex.african100startups.model.TrackSession;

import java.util.List;

public class CategoryRepository {
    private MediatorLiveData<Resource<List<Agenda<Meeting>>>> result = new MediatorLiveData<>();
    private MutableLiveData<TrackSession> alerts = new MutableLiveData<>();
    private SessionStore userSession;
    private CategoryDataSource dataSource;

    public CategoryRepository(SessionStore userSession, ApiService apiService) {
        this.userSession = userSession;
        this.dataSource = new CategoryDataSource(apiService);
    }

    public LiveData<Resource<List<Agenda<Meeting>>>> loadMeetings() {
        // postValue can be called from any thread but delivers on the main thread later; if the
        // response is also posted before then, observers may see only the response.
        result.postValue(Resource.loading());
        final LiveData<Resource<List<Agenda<Meeting>>>> source =
                dataSource.fetchCategories(new MeetingsRequest(
                        userSession.getLanguage(),
                        userSession.getUserId()
                ));
        result.addSource(source, new Observer<Resource<List<Agenda<Meeting>>>>() {
            @Override
            public void onChanged(Resource<List<Agenda<Meeting>>> listResource) {
                // Detaching after the first value makes each source one-shot, so repeated calls do
                // not leave earlier sources attached to the shared result.
                result.removeSource(source);
                result.postValue(listResource);
            }
        });
        return result;
    }

    public MutableLiveData<TrackSession> getAlerts() {
        return alerts;
    }
}
