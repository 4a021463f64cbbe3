/*
 * Holds the attendee list for the screen as a LiveData of Resource and decides whether opening the
 * screen needs a new network fetch. Repository results are copied into the attendees LiveData by
 * an observer registered forever, so the fragment only ever observes one LiveData. Filtering is
 * done in memory on an already loaded list, and meeting requests go straight to the meeting
 * repository.
 */
package com.norbebex.african100startups.presentation.main.attendee;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.repository.StartupRepository;
import com.norbebex.african100startups.domain.filter.SimpleFilter;

import java.util.List;

public class AttendeeViewModel extends ViewModel {

    private StartupRepository attendeeRepository;
    private MeetingRepository requestRepository;
    private MutableLiveData<Resource<List<Attendee>>> attendees = new MutableLiveData<>();
    private SimpleFilter filterUseCase = new SimpleFilter();

    public AttendeeViewModel(ApiService apiService, SessionStore sessionStore) {
        attendeeRepository = new StartupRepository(apiService, sessionStore);
        requestRepository = new MeetingRepository(apiService, sessionStore);
    }

    /**
     * Reuses a SUCCESS or LOADING value; re-setting it makes the fragment's new observer receive
     * the current state. A missing value or an error status starts a fetch instead.
     */
    LiveData<Resource<List<Attendee>>> loadAttendees() {
        if (shouldRefresh(attendees.getValue())) {
            fetchAttendees();
        } else {
            attendees.setValue(attendees.getValue());
        }
        return attendees;
    }

    void fetchAttendees() {
        // Each call registers attendeesObserver on the LiveData the repository returns, and every
        // emission it produces is forwarded into attendees.
        attendeeRepository.getAttendees().observeForever(attendeesObserver);
    }

    List<Attendee> filterAttendees(List<Attendee> attendees, List<User.UserRole> selectedFilters) {
        return filterUseCase.filter(attendees, selectedFilters);
    }

    private Observer<Resource<List<Attendee>>> attendeesObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(Resource<List<Attendee>> response) {
            attendees.setValue(response);
        }
    };

    /**
     * Returns the repository's LiveData unchanged; the caller observes it for LOADING, SUCCESS or
     * ERROR.
     */
    LiveData<Resource<Object>> sendMeetingRequest(String receiverId, String timeslotId, String dateId) {
        return requestRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    /**
     * Example: with no value yet it returns true; with LOADING it returns false so a fetch already
     * under way is not started twice; with ERROR or CONNECTION_ERROR it returns true so the list
     * is fetched again.
     */
    private boolean shouldRefresh(Resource attendees) {
        if (attendees == null) {
            return true;
        }

        switch (attendees.status) {
            case SUCCESS:
            case LOADING:
                return false;
            case ERROR:
            case CONNECTION_ERROR:
            default:
                return true;

        }
    }

    /**
     * Exposed as mutable so the fragment can read the latest value when applying filters.
     */
    public MutableLiveData<Resource<List<Attendee>>> getAttendees() {
        return attendees;
    }
}
