package com.norbebex.african100startups.data.agenda2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.agenda.request2.AgendaCalendarRequest;
import com.norbebex.african100startups.data.agenda.request2.AgendaListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Session;

import java.util.List;

class AgendaNetworkHelper {
    private ApiService apiClient;

    /**
     * Every fetchAgendas call returns this same instance. Observers of an earlier fetch therefore
     * also receive the results of later fetches.
     */
    private MutableLiveData<Resource<List<Agenda<Session>>>> liveResult = new MutableLiveData<>();

    AgendaNetworkHelper(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    LiveData<Resource<List<Agenda<Session>>>> fetchAgendas(AgendaListRequest request) {
        apiClient.getAgenda(request).enqueue(new RetrofitCallbackAdapter<List<Agenda<Session>>>().toCallback(liveResult));
        return liveResult;
    }

    MutableLiveData<Resource<Object>> postCalendarChange(AgendaCalendarRequest request) {
        // Unlike fetchAgendas, each calendar change gets its own LiveData, so separate toggles
        // report their results separately.
        MutableLiveData<Resource<Object>> liveResult = new MutableLiveData<>();
        apiClient.addToCalendar(request).enqueue(new RetrofitCallbackAdapter<>().toCallback(liveResult));

        return liveResult;
    }
}
