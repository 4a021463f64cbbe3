/*
 * Sends the schedule request through ApiService. It returns LiveData that the
 * RetrofitCallbackAdapter callback fills with a list of agendas of schedule items.
 */
package com.norbebex.african100startups.data.items;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.items.request.CalendarRequest;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.ScheduleItem;

import java.util.List;

/**
 * Issues the schedule request. Each fetch reports into a LiveData of its own.
 */
class CalendarRemote {

    private ApiService remote;

    CalendarRemote( ApiService apiService) {
        this.remote = apiService;
    }

    LiveData<Resource<List<Agenda<ScheduleItem>>>> fetch( CalendarRequest request) {
        // Each call gets a fresh holder, so responses from separate fetches stay apart.
        // CalendarRepository relies on this to detach each source once it has reported.
        MutableLiveData<Resource<List<Agenda<ScheduleItem>>>> result = new  MutableLiveData<>();
        remote.getCalenderList(request)
                .enqueue(new RetrofitCallbackAdapter<List<Agenda<ScheduleItem>>>().toCallback(result));
        return result;
    }

}
