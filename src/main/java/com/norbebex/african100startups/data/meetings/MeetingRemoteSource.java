/*
 * Wraps the two meeting endpoints of ApiService. Each method creates a new MutableLiveData,
 * enqueues the call with a RetrofitCallbackAdapter aimed at it and returns it at once, so the
 * value appears only when the response arrives. The constructor is package-private, so only
 * classes in this package, such as MeetingRepository, can create it.
 */
package com.norbebex.african100startups.data.meetings;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.meetings.request.AcceptMeetingRequest;
import com.norbebex.african100startups.data.meetings.request.RequestedMeetingsRequest;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot;

import java.util.List;

public class MeetingRemoteSource {

    private ApiService apiService;

    MeetingRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    MutableLiveData<Resource<List<Agenda<Slot>>>> fetchRequestedMeetings(RequestedMeetingsRequest body) {

        MutableLiveData<Resource<List<Agenda<Slot>>>> data = new MutableLiveData<>();

        apiService.getRequestedMeetings(body).enqueue(new RetrofitCallbackAdapter<List<Agenda<Slot>>>().toCallback(data));
        return data;
    }

    MutableLiveData<Resource<Object>> postAcceptMeeting(AcceptMeetingRequest body) {
        MutableLiveData<Resource<Object>> data = new MutableLiveData<>();
        // The diamond infers Object here, which matches the Resource<Object> payload of
        // acceptMeeting; both accept and decline requests go through this method.
        apiService.acceptMeeting(body).enqueue(new RetrofitCallbackAdapter<>().toCallback(data));
        return data;
    }

}
