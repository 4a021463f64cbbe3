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
 * Issues the schedule request. One LiveData per instance is reused, so every fetch reports into
 * the same object and earlier observers also see later responses.
 */
class CalendarRemote {

    private MutableLiveData<Resource<List<Agenda<ScheduleItem>>>> result = new  MutableLiveData<>();
    private ApiService remote;

    CalendarRemote( ApiService apiService) {
        this.remote = apiService;
    }

    /**
     * Returns at once; the response arrives later through the Retrofit callback adapter.
     */
    LiveData<Resource<List<Agenda<ScheduleItem>>>> fetch( CalendarRequest request) {
        remote.getCalenderList(request)
                .enqueue(new RetrofitCallbackAdapter<List<Agenda<ScheduleItem>>>().toCallback(result));
        return result;
    }

}
