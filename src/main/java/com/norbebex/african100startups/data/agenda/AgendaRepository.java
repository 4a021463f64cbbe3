/*
 * Fetches the speakers of an agenda and relays the response through one shared MediatorLiveData.
 * getSpeakers builds an AgendaRequest from the session language and the agenda id, posts it
 * through AgendaRemoteSource, marks the mediator as loading and attaches the returned LiveData as
 * a source until its first value. MediatorLiveData only listens to sources while it has active
 * observers, so a response that arrives while nobody observes waits in the source until an
 * observer becomes active.
 */
package com.norbebex.african100startups.data.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.agenda.request.AgendaRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Attendee;

import java.util.List;

public class AgendaRepository {

    private AgendaRemoteSource remoteSource;

    private SessionStore sessionStore;

    /**
     * One mediator serves every getSpeakers call, so observers of a LiveData returned earlier also
     * receive the results of later calls.
     */
    private MediatorLiveData<Resource<List<Attendee>>> result = new MediatorLiveData<>();

    public AgendaRepository(final ApiService apiService, final SessionStore sessionStore) {
        this.remoteSource = new AgendaRemoteSource(apiService);
        this.sessionStore = sessionStore;
    }

    public LiveData<Resource<List<Attendee>>> getSpeakers(String agenda)  {

        AgendaRequest request = new AgendaRequest(sessionStore.getLanguage(), agenda);
        final MutableLiveData<Resource<List<Attendee>>> source = remoteSource.post(request);
        result.setValue(Resource.loading());
        // A call made before an earlier response arrives attaches a second source; each source
        // relays once, so whichever responds last sets the final value.
        result.addSource(source, new Observer<Resource<List<Attendee>>>() {
            @Override
            public void onChanged(Resource<List<Attendee>> startupResource) {
                // Relay the first response, then stop listening to the source.
                result.removeSource(source);
                result.setValue(startupResource);
            }
        });
        return result;
    }
}
