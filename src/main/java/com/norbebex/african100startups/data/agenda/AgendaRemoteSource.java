package com.norbebex.african100startups.data.agenda;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.agenda.request.AgendaRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Attendee;

import java.util.List;

class AgendaRemoteSource {

    private ApiService service;

    AgendaRemoteSource(final ApiService service) {
        this.service = service;
    }

    /**
     * Posts through getAgendaSpeakers with an asynchronous enqueue. The returned LiveData starts
     * without a value and gets the result through the adapter's callback.
     */
    MutableLiveData<Resource<List<Attendee>>> post(AgendaRequest request) {
        final MutableLiveData<Resource<List<Attendee>>> result = new MutableLiveData<>();
        this.service.getAgendaSpeakers(request).enqueue(new RetrofitCallbackAdapter<List<Attendee>>().toCallback(result));
        return result;
    }
}
