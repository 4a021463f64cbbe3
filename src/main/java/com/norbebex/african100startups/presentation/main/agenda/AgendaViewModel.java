/*
 * Holds the agenda screen's data. Two LiveData fields carry the agenda by date and the track tags.
 * Each is fed by a forever observer on the matching repository's LiveData, so the fragment keeps
 * observing the same objects across reloads. getAgenda and getItems start a load only when the
 * last result is missing or an error, and otherwise re-send the cached value. The class also picks
 * the add or remove calendar call from a session's flag, and filters a loaded agenda by
 * flattening, filtering and regrouping it.
 */
package com.norbebex.african100startups.presentation.main.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.agenda2.AgendaRepository;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.startups2.StartupRepository;
import com.norbebex.african100startups.domain.filter.DetailFilter;
import com.norbebex.african100startups.domain.mapper.GroupedItem;
import com.norbebex.african100startups.domain.mapper.ResourceMapper;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class AgendaViewModel extends ViewModel{

    private AgendaRepository agendaRepository;

    private StartupRepository itemsRepository;

    private DetailFilter filterUseCase = new DetailFilter();

    private ResourceMapper<Session> filterer = new ResourceMapper<>();

    /**
     * Read by getSuccessfulItems, so it is the source for every filtered view of the agenda.
     */
    private MutableLiveData<Resource<List<Agenda<Session>>>> agendaResult = new MutableLiveData<>();

    private MutableLiveData<Resource<List<FilterTag>>> itemsResult = new MutableLiveData<>();

    public AgendaViewModel(ApiService apiService, SessionStore store, A1SDatabase database, AppExecutors executors) {
        agendaRepository = new AgendaRepository(apiService, store, database, executors);
        itemsRepository = new StartupRepository(apiService, store);
    }

    LiveData<Resource<List<FilterTag>>> getItems() {
        // A LOADING or SUCCESS value counts as fresh, so a second call during a load does not
        // start another one.
        if (isStale(itemsResult.getValue())) {
            loadItems();
        } else {
            // Re-emit the cached value to current observers
            itemsResult.setValue(itemsResult.getValue());
        }
        return itemsResult;
    }

    LiveData<Resource<List<Agenda<Session>>>> getAgenda(){
        if (isStale(agendaResult.getValue())) {
            loadAgenda();
        } else {
            // Setting the unchanged value again redelivers it to every active observer.
            agendaResult.setValue(agendaResult.getValue());
        }

        return agendaResult;
    }

    void loadItems() {
        // The observer is attached with no lifecycle, so it keeps copying repository emissions
        // into itemsResult for as long as this view model lives.
        itemsRepository.loadTracks().observeForever(itemsObserver);
    }

    void loadAgenda(){
        agendaRepository.getAgendas().observeForever(agendaObserver);
    }

    LiveData<Resource<Object>> updateStatus(String id, String status){
        // "0" means the session is not yet in the calendar, so it is added; any other flag removes
        // it.
        if(status.equals("0")){
            return agendaRepository.addToCalendar(id);
        } else{
            return agendaRepository.removeFromCalendar(id);
        }
    }

    // Data has to be (re)loaded when nothing was loaded yet or the last load failed
    private boolean isStale(Resource resource) {
        // A null value means nothing has been loaded yet.
        if(resource == null)return true;

        switch (resource.status){
            case SUCCESS:
            // A load in progress is not stale, so repeated calls while it runs do not start
            // parallel loads.
            case LOADING:
                return false;
            case CONNECTION_ERROR:
            case ERROR:
                return true;
        }

        // Any status not listed above is also treated as stale.
        return true;
    }

    private Observer<Resource<List<Agenda<Session>>>> agendaObserver = new Observer<Resource<List<Agenda<Session>>>>() {
        @Override
        public void onChanged(Resource<List<Agenda<Session>>> agendaResource) {
            // Forwarding into the view model's own LiveData lets the fragment's single observer
            // see the results of every reload, not only the first.
            agendaResult.setValue(agendaResource);
        }
    };

    private Observer<Resource<List<FilterTag>>> itemsObserver = new Observer<Resource<List<FilterTag>>>() {
        @Override
        public void onChanged(Resource<List<FilterTag>> listResource) {
            itemsResult.setValue(listResource);
        }
    };

    List<Agenda<Session>> applyFilters(List<Agenda<Session>> items, List<FilterItem> filters) {

        // An empty selection returns the same list without copying it.
        if (filters.size() == 0) return items;

        // Sessions are flattened with their group, so the filter can test each session on its own;
        // the survivors are then regrouped into date sections.
        List<GroupedItem<Session>> groupItems = filterer.flatten(items);

        List<GroupedItem<Session>> filteredItems = filterUseCase.filter(groupItems, filters);

        return filterer.regroup(filteredItems);
    }

    List<Agenda<Session>> getSuccessfulItems() {

        // Any status other than SUCCESS yields an empty list, which the fragment treats as nothing
        // to redisplay.
        if (agendaResult.getValue().status != Resource.Status.SUCCESS) {
            return new ArrayList<>();
        }

        // A new list is returned, so the caller's filtering cannot change the cached result's
        // list.
        return new ArrayList<>(agendaResult.getValue().data);
    }
}
