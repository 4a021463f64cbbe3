package com.norbebex.african100startups.data.meeting;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.meeting.request.MeetingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class MeetingRepository {

    private RemoteMeetingSource remoteSource;
    private SessionStore preferences;

    public MeetingRepository(ApiService api, SessionStore pref) {
        remoteSource = new RemoteMeetingSource(api);
        preferences = pref;
    }


    /**
     * Schedules a meeting with the given receiver, or reports an error
     * when the user has not completed the profile.
     */
    public LiveData<Resource<Object>> scheduleMeeting(String receiverId, String timeslotId, String dateId) {

        MutableLiveData<Resource<Object>> meetingSchedule;

        // With UserPreferences this reads the completed-profile flag, so an incomplete profile
        // never reaches the network.
        if (preferences.isProfileCompleted()) {
            // Argument order is lang, senderId, receiverId, timeslotId, dateId: getLanguage() gives
            // the language, getUserId() the sender id.
            MeetingRequest request = new MeetingRequest(preferences.getLanguage(), preferences.getUserId(), receiverId, timeslotId, dateId);
            meetingSchedule = remoteSource.postMeeting(request);
            meetingSchedule.setValue(Resource.loading());

            meetingSchedule.observeForever(returnValue -> {
                if (returnValue.status == Resource.Status.SUCCESS){
                    // a successful result needs no further handling here
                }
            });


        } else {
            // The error travels in a local holder so callers observe both branches the same way.
            meetingSchedule = new MutableLiveData<>();
            meetingSchedule.setValue(Resource.error("You must complete your profile to schedule a meeting."));

        }

        return meetingSchedule;
    }
}
