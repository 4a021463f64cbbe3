/*
 * Posts a meeting request to the API and exposes the asynchronous outcome as LiveData that the
 * caller can observe.
 */
package com.norbebex.african100startups.data.meeting;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.meeting.request.MeetingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

class RemoteMeetingSource {

    private ApiService api;

    RemoteMeetingSource(ApiService api) {
        this.api = api;
    }

    MutableLiveData<Resource<Object>> postMeeting(MeetingRequest request) {
        MutableLiveData<Resource<Object>> meetings = new MutableLiveData<>();
        // enqueue returns at once and the adapter's callback fills meetings later, so the returned
        // LiveData has no value when the caller first receives it.
        api.scheduleMeeting(request).enqueue(new RetrofitCallbackAdapter<Object>().toCallback(meetings));
        return meetings;
    }

}
