package com.norbebex.african100startups.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import android.arch.lifecycle.p;
import android.arch.lifecycle.q;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.repository.request.SpeakersRequest;
import com.norbebex.african100startups.data.repository.request.StartupsRequest;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.data.network.base.Resource;

import java.util.List;

/**
 * Each call reuses the same result field. Repeated getStartups or getSpeakers calls return one
 * shared object while each call starts a new request.
 */
public class StartupRepository {

    private StartupRemoteSource remoteSource;
    private n<Resource<List<Session>>> speakersResult = new n<>();
    private n<Resource<List<Attendee>>> startupsResult = new n<>();
    private SessionStore appConfig;

    public StartupRepository(ApiService apiService, SessionStore appConfig){
        this.remoteSource = new StartupRemoteSource(apiService);
        this.appConfig = appConfig;
    }

    public LiveData<Resource<List<Attendee>>> getStartups() {
        // Resource.loading() goes to b() before the request is made, so it comes ahead of any
        // remote resource.
        startupsResult.b(Resource.loading());
        final p<Resource<List<Attendee>>> remoteResult =
                this.remoteSource.fetchStartups(new StartupsRequest(appConfig.getEmail()));

        this.startupsResult.a(remoteResult, new q<Resource<List<Attendee>>>() {
            @Override
            public void a(Resource<List<Attendee>> resource) {
                // d() receives the same remoteResult that a() was given, and it runs before
                // b(resource).
                startupsResult.d(remoteResult);
                startupsResult.b(resource);
            }
        });

        return startupsResult;
    }

    public LiveData<Resource<List<Session>>> getSpeakers(String speakerId) {
        speakersResult.b(Resource.loading());
        final p<Resource<List<Session>>> remoteResult =
                this.remoteSource.fetchSpeakers(new SpeakersRequest(appConfig.getEmail(), speakerId, appConfig.getName()));

        this.speakersResult.a(remoteResult, new q<Resource<List<Session>>>() {
            @Override
            public void a(Resource<List<Session>> resource) {
                speakersResult.d(remoteResult);
                speakersResult.b(resource);
            }
        });

        return speakersResult;
    }
}
