/*
 * Holds the data for the session details screen. Speakers come from one AgendaRepository, in
 * data.agenda, and are forwarded into a single MutableLiveData that the activity observes.
 * Calendar changes go through the other AgendaRepository, in data.agenda2, and each call returns
 * that repository's LiveData. getSpeakers skips a new request while the cached value is loading or
 * successful.
 */
package com.norbebex.african100startups.presentation.main.agenda.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.agenda2.AgendaRepository;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;

import java.util.List;

public class AgendaDetailsVM extends ViewModel {
    /**
     * Two classes share the name AgendaRepository in different packages. This fully qualified one
     * serves speakers.
     */
    private com.norbebex.african100startups.data.agenda.AgendaRepository speakerRepository;
    private AgendaRepository agendaRepository;

    /**
     * The single LiveData returned by every getSpeakers call. It lives as long as the view model,
     * so it outlasts activity recreation.
     */
    private MutableLiveData<Resource<List<Attendee>>> speakers = new MutableLiveData<>();
    /**
     * Copies each repository emission into speakers. It is attached with observeForever, which
     * needs no lifecycle owner.
     */
    private Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(Resource<List<Attendee>> listResource) {
            speakers.setValue(listResource);
        }
    };

    public AgendaDetailsVM(ApiService apiService, SessionStore sessionStore, A1SDatabase database, AppExecutors executors) {
        this.speakerRepository = new com.norbebex.african100startups.data.agenda.AgendaRepository(apiService, sessionStore);
        this.agendaRepository = new AgendaRepository(apiService, sessionStore, database, executors);
    }

    LiveData<Resource<List<Attendee>>> getSpeakers(String agendaId){
        // No new request is made while one is loading or after a success. The current value is
        // passed to setValue again instead.
        if (shouldFetch(this.speakers.getValue())){
            fetchSpeakers(agendaId);
        }else{
            // setValue with the current value notifies active observers again. After a success,
            // for example, the same list is delivered once more.
            this.speakers.setValue(this.speakers.getValue());
        }
        return this.speakers;
    }

    private void fetchSpeakers(String agendaId) {
        this.speakerRepository.getSpeakers(agendaId).observeForever(speakersObserver);
    }

    /**
     * Chooses by the flag at call time: "1" removes the session, and any other value adds it.
     */
    LiveData<Resource<Object>> updateCalendarStatus(Session session){
        if (session.isAddedToCalendar().equals("1")){
            return this.agendaRepository.removeFromCalendar(session.getId());
        }
        return this.agendaRepository.addToCalendar(session.getId());
    }

    /**
     * null means nothing has been fetched yet, so this fetches. ERROR or CONNECTION_ERROR allows a
     * retry, while LOADING or SUCCESS returns false.
     */
    private boolean shouldFetch(Resource<List<Attendee>> data) {
        if (data == null) {
            return true;
        }
        switch (data.status) {
            case LOADING:
            case SUCCESS:
                return false;
            case CONNECTION_ERROR:
            case ERROR:
            default:
                return true;
        }
    }
}
