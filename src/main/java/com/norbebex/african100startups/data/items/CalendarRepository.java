/*
 * Loads the user's schedule in the session language and republishes it on one long-lived
 * MediatorLiveData. loadItems posts loading, starts a CalendarRemote fetch and adds that fetch's
 * LiveData as a temporary source. The first value that source emits is forwarded, and then the
 * source is dropped. Repeated calls reuse the same mediator, so observers keep one subscription
 * across reloads.
 */
package com.norbebex.african100startups.data.items;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.items.request.CalendarRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.ScheduleItem;

import java.util.List;

public class CalendarRepository {
    private SessionStore session;
    private CalendarRemote dataSource;
    /**
     * Shared by all loadItems calls: it is both the stream returned to callers and the mediator
     * that relays each fetch.
     */
    private MediatorLiveData<Resource<List<Agenda<ScheduleItem>>>> result = new MediatorLiveData<>();

    public CalendarRepository(SessionStore session, ApiService apiService) {
        this.session = session;
        this.dataSource = new CalendarRemote(apiService);
    }

    public MediatorLiveData<Resource<List<Agenda<ScheduleItem>>>> loadItems(){
        result.postValue(Resource.loading());

        CalendarRequest request = new CalendarRequest(session.getLanguage(), session.getUserId());
        LiveData<Resource<List<Agenda<ScheduleItem>>>> source = dataSource.fetch(request);
        result.addSource(source, new Observer<Resource<List<Agenda<ScheduleItem>>>>() {
            @Override
            public void onChanged(Resource<List<Agenda<ScheduleItem>>> newData) {
                // Forward the first result, then stop listening to the source.
                result.removeSource(source);
                result.postValue(newData);
            }
        });
        return result;
    }
}
