/*
 * Loads the time slots for a speaker and relays them through one shared MediatorLiveData.
 * getTimeSlots marks the mediator as loading, posts a SpeakerRequest built from the session
 * language and the speaker argument, and attaches the returned LiveData as a source that detaches
 * after its first value. The observer field is overwritten on every call, so it holds only the
 * most recently created observer.
 */
package com.norbebex.african100startups.data.speaker;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.speaker.model.SpeakerRequest;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;

import java.util.List;

public class SpeakerRepository {

    private SpeakerRemoteSource remoteSource;

    private SessionStore sessionStore;

    /**
     * Shared by every getTimeSlots call, so observers of one call also see the responses to later
     * calls.
     */
    private MediatorLiveData<Resource<List<Agenda<Slot2>>>> speakers = new MediatorLiveData<>();

    private Observer<Resource<List<Agenda<Slot2>>>> observer;
    public SpeakerRepository(final ApiService apiService,
                             final SessionStore sessionStore) {
        this.remoteSource = new SpeakerRemoteSource(apiService);
        this.sessionStore = sessionStore;
    }

    public LiveData<Resource<List<Agenda<Slot2>>>> getTimeSlots(String speaker)  {
        // Loading is set before the request is posted, whereas AgendaRepository posts first;
        // setValue must run on the main thread either way.
        speakers.setValue(Resource.loading());
        SpeakerRequest request = new SpeakerRequest(sessionStore.getLanguage(),speaker);
        final LiveData<Resource<List<Agenda<Slot2>>>> source = remoteSource.post(request);
        observer = new Observer<Resource<List<Agenda<Slot2>>>>() {
            @Override
            public void onChanged(Resource<List<Agenda<Slot2>>> speakerListResource) {
                    // Relay the first response, then stop listening to the source.
                    speakers.removeSource(source);
                    speakers.setValue(speakerListResource);

            }
        };

        // A second call before the first response arrives attaches a second source; both relay, so
        // the latest response to arrive wins.
        speakers.addSource(source, observer);
        return speakers;
    }

}
