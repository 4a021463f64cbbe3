/*
 * Turns remote requests into LiveData that the UI can observe. Each getter first sets a loading
 * Resource on its long-lived MediatorLiveData. It then asks StartupRemoteSource for a new one-shot
 * LiveData, built with the language and, for speakers, the user id from SessionStore. Finally it
 * forwards that source's first value into the mediator.
 */
package com.norbebex.african100startups.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.repository.request.SpeakersRequest;
import com.norbebex.african100startups.data.repository.request.StartupsRequest;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.data.network.base.Resource;

import java.util.List;

/**
 * Each call reuses the same result field. Repeated getAttendees or getSpeakerSessions calls return one
 * shared object while each call starts a new request.
 */
public class StartupRepository {

    private StartupRemoteSource remoteSource;
    private MediatorLiveData<Resource<List<Session>>> speakersResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<Attendee>>> startupsResult = new MediatorLiveData<>();
    /**
     * Supplies the language and the user id read into each request.
     */
    private SessionStore appConfig;

    public StartupRepository(ApiService apiService, SessionStore appConfig){
        this.remoteSource = new StartupRemoteSource(apiService);
        this.appConfig = appConfig;
    }

    public LiveData<Resource<List<Attendee>>> getAttendees() {
        // Resource.loading() goes to setValue() before the request is made, so it comes ahead of any
        // remote resource.
        startupsResult.setValue(Resource.loading());
        // The language is read at call time, so a change in SessionStore applies from the next
        // call.
        final MutableLiveData<Resource<List<Attendee>>> remoteResult =
                this.remoteSource.fetchStartups(new StartupsRequest(appConfig.getLanguage()));

        // The observer stays attached only until the first value arrives, so only the first
        // Resource from each request reaches observers; later values from that LiveData are
        // ignored.
        this.startupsResult.addSource(remoteResult, new Observer<Resource<List<Attendee>>>() {
            @Override
            public void onChanged(Resource<List<Attendee>> resource) {
                // removeSource() receives the same remoteResult that addSource() was given, and it runs before
                // setValue(resource).
                startupsResult.removeSource(remoteResult);
                startupsResult.setValue(resource);
            }
        });

        return startupsResult;
    }

    public LiveData<Resource<List<Session>>> getSpeakerSessions(String speakerId) {
        // LiveData.setValue must run on the main thread, so this method, like getAttendees, must
        // be called there.
        speakersResult.setValue(Resource.loading());
        final MutableLiveData<Resource<List<Session>>> remoteResult =
                this.remoteSource.fetchSpeakers(new SpeakersRequest(appConfig.getLanguage(), speakerId, appConfig.getUserId()));

        this.speakersResult.addSource(remoteResult, new Observer<Resource<List<Session>>>() {
            @Override
            public void onChanged(Resource<List<Session>> resource) {
                // Once detached, this request's LiveData can no longer write into speakersResult,
                // even if it emits again.
                speakersResult.removeSource(remoteResult);
                speakersResult.setValue(resource);
            }
        });

        return speakersResult;
    }
}
