/*
 * Lists the meeting requests sent to the signed-in user and lets the user accept or decline them.
 * Language and user id are read from SessionStore on each call, and network work goes to
 * MeetingRemoteSource. Requested meetings flow through one shared MediatorLiveData, while each
 * accept or decline returns its own LiveData. A successful accept also publishes a TrackSession
 * through getMeetingStatus; decline never does.
 */
package com.norbebex.african100startups.data.meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.meetings.request.AcceptMeetingRequest;
import com.norbebex.african100startups.data.meetings.request.RequestedMeetingsRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot;
import com.norbebex.african100startups.model.TrackSession;

import java.util.List;

public class MeetingRepository {

    private MeetingRemoteSource remoteSource;
    private SessionStore session;

    /**
     * Lives as long as the repository, so every getRequestedMeetings call returns this same object
     * and its observers see each refresh.
     */
    private MediatorLiveData<Resource<List<Agenda<Slot>>>> requestedMeetings = new MediatorLiveData<>();

    private MutableLiveData<TrackSession> meetingStatus = new MutableLiveData<>();


    public MeetingRepository(ApiService apiService, SessionStore session) {
        remoteSource = new MeetingRemoteSource(apiService);
        this.session = session;
    }

    public LiveData<Resource<List<Agenda<Slot>>>> getRequestedMeetings() {
        LiveData<Resource<List<Agenda<Slot>>>> source = remoteSource.fetchRequestedMeetings(new RequestedMeetingsRequest(session.getLanguage(), session.getUserId()));
        // Loading is set before any response can arrive because the call is enqueued
        // asynchronously; setValue requires the main thread.
        requestedMeetings.setValue(Resource.loading());
        requestedMeetings.addSource(source, new Observer<Resource<List<Agenda<Slot>>>>() {
            @Override
            public void onChanged(Resource<List<Agenda<Slot>>> slotResource) {
                // The source is dropped after its single value, so repeated calls do not leave old
                // request sources attached.
                requestedMeetings.removeSource(source);
                requestedMeetings.setValue(slotResource);
            }
        });
        return requestedMeetings;
    }

    // "1" marks the meeting as accepted
    public LiveData<Resource<Object>> acceptMeeting(Slot slot, String title) {
        MutableLiveData<Resource<Object>> source = remoteSource.postAcceptMeeting(new AcceptMeetingRequest(session.getLanguage(), session.getUserId(), slot.getSlotId(), "1"));
        // Set right after the call is enqueued; the adapter's later setValue replaces it with the
        // outcome.
        source.setValue(Resource.loading());
        source.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    // Published only on SUCCESS and built from the accepted slot plus the caller's
                    // title; errors leave meetingStatus unchanged.
                    meetingStatus.setValue(new TrackSession(slot.getSlotId(), slot.getSenderName(), slot.getSenderImage(), slot.getFormattedSlotFrom(), slot.getFormattedSlotTo(), title));
                }
            }
        });
        return source;
    }

    // "0" marks the meeting as declined
    public LiveData<Resource<Object>> declineMeeting(String meetingId) {
        MutableLiveData<Resource<Object>> source = remoteSource.postAcceptMeeting(new AcceptMeetingRequest(session.getLanguage(), session.getUserId(), meetingId, "0"));
        source.setValue(Resource.loading());
        return source;
    }

    public MutableLiveData<TrackSession> getMeetingStatus() {
        return meetingStatus;
    }

}
