/*
 * Holds the data calls for the attendee details screen: a speaker's sessions, adding or removing a
 * session from the calendar, and scheduling a meeting. Each call is backed by its own repository,
 * all built in the constructor from the same service and session store. Calendar and meeting calls
 * return the repository's LiveData unchanged. The agenda is copied into speakerAgendaData by a
 * forever observer, so it survives configuration changes together with the view model.
 */
package com.norbebex.african100startups.presentation.main.attendee.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.agenda2.AgendaRepository;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.repository.StartupRepository;
import com.norbebex.african100startups.model.Session;

import java.util.List;

public class AttendeeDetailsViewModel extends ViewModel {

    private AgendaRepository bookmarkRepository;
    private final MeetingRepository meetingRepository;
    private StartupRepository speakerAgendaRepository;
    private MutableLiveData<Resource<List<Session>>> speakerAgendaData = new MutableLiveData<>();

    public AttendeeDetailsViewModel(ApiService service, SessionStore sessionStore,
                                    A1SDatabase database,
                                    AppExecutors executors) {
        speakerAgendaRepository = new StartupRepository(service, sessionStore);
        bookmarkRepository = new AgendaRepository(service, sessionStore, database, executors);
        meetingRepository = new MeetingRepository(service, sessionStore);
    }

    LiveData<Resource<Object>> scheduleMeeting(String receiverId, String timeslotId,
                                               String dateId) {
        return meetingRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    LiveData<Resource<Object>> toggleFavorite(Session session) {
        // The choice follows the session's current flag: "1" means the session is on the calendar,
        // so it is removed, and any other value adds it.
        if (session.isAddedToCalendar().equals("1")) {
            return bookmarkRepository.removeFromCalendar(session.getId());
        } else {
            return bookmarkRepository.addToCalendar(session.getId());
        }
    }

    LiveData<Resource<List<Session>>> getSpeakerAgenda(String attendeeId) {
        // For example, the first call finds null and loads; after a SUCCESS, a second call skips
        // loading and sets the same value again.
        if (shouldReload(speakerAgendaData.getValue())) {
            loadSpeakerAgenda(attendeeId);
        } else {
            // Setting the current value again delivers it anew to the observers already
            // registered.
            speakerAgendaData.setValue(speakerAgendaData.getValue());
        }
        return speakerAgendaData;
    }

    private void loadSpeakerAgenda(String attendeeId) {
        // observeForever is not tied to any lifecycle, so results reach speakerAgendaData even
        // while no screen observes; each call observes a new LiveData from the repository.
        speakerAgendaRepository.getSpeakerSessions(attendeeId).observeForever(agendaObserver);
    }

    // Reload unless data is already there or a request is still running
    private boolean shouldReload(Resource resource) {
        if (resource == null) {
            return true;
        } else {
            // For example, a LOADING status returns false, so a call during a running request
            // starts no second one; any status not listed here leads to a reload.
            switch (resource.status) {
                case CONNECTION_ERROR:
                case ERROR:
                    return true;
                case SUCCESS:
                case LOADING:
                    return false;
                default:
                    return true;
            }
        }
    }

    private Observer<Resource<List<Session>>> agendaObserver = new Observer<Resource<List<Session>>>() {
        @Override
        public void onChanged(Resource<List<Session>> listResource) {
            // Every status is forwarded, including LOADING, so the screen sees progress as well as
            // the final result.
            speakerAgendaData.setValue(listResource);
        }
    };


}
