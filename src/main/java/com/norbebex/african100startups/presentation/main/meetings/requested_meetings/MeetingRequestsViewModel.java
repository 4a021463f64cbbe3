/*
 * Sits between MeetingRequestsFragment and its data. It returns the MeetingRepository's LiveData
 * for the request list, for accepting and for declining, and it reads the user's image from the
 * SessionStore. The session comes through the constructor but the repository is set afterwards, so
 * setRepository must be called before any repository-backed method.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.meetings.MeetingRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot;

import java.util.List;

public class MeetingRequestsViewModel extends ViewModel {

    private SessionStore session;
    private MeetingRepository repository;

    public MeetingRequestsViewModel(SessionStore session) {
        this.session = session;
    }

    /**
     * Package-private and passed straight through; the fragment observes the returned LiveData for
     * the request list.
     */
    LiveData<Resource<List<Agenda<Slot>>>> getRequests(){
        return repository.getRequestedMeetings();
    }

    /**
     * The user's image from SessionStore, given to each section.
     */
    String getUserImage(){
        return session.getImage();
    }

    /**
     * profileId is forwarded unchanged; the fragment supplies the section's nav id.
     */
    public LiveData<Resource<Object>> respondToRequest(Slot slot, String profileId) {
        return repository.acceptMeeting(slot, profileId);
    }

    /**
     * Only the slot id is sent for a decline.
     */
    public LiveData<Resource<Object>> cancelRequest(String slotId) {
        return repository.declineMeeting(slotId);
    }

    public void setRepository(MeetingRepository repository) {
        this.repository = repository;
    }
}
