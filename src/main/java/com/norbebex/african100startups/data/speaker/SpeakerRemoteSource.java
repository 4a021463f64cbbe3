/*
 * Posts a SpeakerRequest through ApiService.getTimeSlots and exposes the resulting list of
 * Agenda<Slot2> entries as LiveData.
 */
package com.norbebex.african100startups.data.speaker;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.speaker.model.SpeakerRequest;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;

import java.util.List;

class SpeakerRemoteSource {

    private ApiService service;

    SpeakerRemoteSource(final ApiService service) {
        this.service = service;
    }

    /**
     * Posts through getTimeSlots. enqueue runs
     * asynchronously, so the LiveData is returned before any value arrives.
     */
    LiveData<Resource<List<Agenda<Slot2>>>> post(SpeakerRequest request) {
        // A new MutableLiveData is created per call, and the method's return type exposes it only
        // as read-only LiveData, so callers such as SpeakerRepository observe it without the
        // setter methods.
        final MutableLiveData<Resource<List<Agenda<Slot2>>>> result = new MutableLiveData<>();
        this.service.getTimeSlots(request).enqueue(new RetrofitCallbackAdapter<List<Agenda<Slot2>>>().toCallback(result));
        return result;
    }
}
