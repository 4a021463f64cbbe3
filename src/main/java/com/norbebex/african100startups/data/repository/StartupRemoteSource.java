/*
 * Wraps ApiService calls for the repository. Each method creates a fresh MutableLiveData and
 * enqueues an asynchronous Retrofit request whose callback RetrofitCallbackAdapter builds around
 * that LiveData. It then returns the LiveData at once, before any response arrives.
 */
package com.norbebex.african100startups.data.repository;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.repository.request.SpeakersRequest;
import com.norbebex.african100startups.data.repository.request.StartupsRequest;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;

import java.util.List;

public class StartupRemoteSource {

    private ApiService apiService;

    /**
     * Package-private, so only classes in this package, such as StartupRepository, create it.
     */
    StartupRemoteSource(ApiService apiService){
        this.apiService = apiService;
    }

    /**
     * Startups are fetched through the attendees endpoint and typed as a list of Attendee.
     */
    MutableLiveData<Resource<List<Attendee>>> fetchStartups(final StartupsRequest request) {
        final MutableLiveData<Resource<List<Attendee>>> result = new MutableLiveData<>();

        apiService.getAttendees(request).enqueue(new RetrofitCallbackAdapter<List<Attendee>>().toCallback(result));

        return result;
    }

    /**
     * Each call gets its own LiveData, so requests running at the same time never share a result
     * holder.
     */
    MutableLiveData<Resource<List<Session>>> fetchSpeakers(final SpeakersRequest request) {
        final MutableLiveData<Resource<List<Session>>> result = new MutableLiveData<>();

        apiService.getSpeakerAgendaItems(request).enqueue(new RetrofitCallbackAdapter<List<Session>>().toCallback(result));

        return result;
    }
}
