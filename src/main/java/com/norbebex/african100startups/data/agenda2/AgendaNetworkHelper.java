/*
 * Wraps the two agenda endpoints of ApiService so that each call returns a LiveData, which
 * RetrofitCallbackAdapter fills when the asynchronous Retrofit call finishes. AgendaRepository
 * owns this helper: it feeds the list call into NetworkBoundResource, and it sets loading on the
 * calendar call before observing it.
 */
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

    AgendaNetworkHelper(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Returns at once with no value set; the callback later sets the fetched list or an error as a
     * Resource.
     */
    LiveData<Resource<List<Agenda<Session>>>> fetchAgendas(AgendaListRequest request) {
        MutableLiveData<Resource<List<Agenda<Session>>>> liveResult = new MutableLiveData<>();
        apiClient.getAgenda(request).enqueue(new RetrofitCallbackAdapter<List<Agenda<Session>>>().toCallback(liveResult));
        return liveResult;
    }

    MutableLiveData<Resource<Object>> postCalendarChange(AgendaCalendarRequest request) {
        // As in fetchAgendas, each calendar change gets its own LiveData, so separate toggles
        // report their results separately.
        MutableLiveData<Resource<Object>> liveResult = new MutableLiveData<>();
        apiClient.addToCalendar(request).enqueue(new RetrofitCallbackAdapter<>().toCallback(liveResult));

        return liveResult;
    }
}
