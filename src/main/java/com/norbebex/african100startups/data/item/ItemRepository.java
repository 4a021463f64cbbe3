/*
 * Loads the current session through ItemRemoteSource and forwards its first result into one
 * MediatorLiveData that the repository keeps for its whole life. Each load call attaches a new
 * source to that shared mediator, posts a loading state and returns the same object, so every
 * caller observes the same stream.
 */
package com.norbebex.african100startups.data.item;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.item.request.ItemRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Session;

public class ItemRepository {

    private MediatorLiveData<Resource<Session>> result = new MediatorLiveData<>();

    private ItemRemoteSource remoteSource;

    private SessionStore userSession;

    public ItemRepository(ApiService apiService, SessionStore userSession) {
        remoteSource = new ItemRemoteSource(apiService);
        this.userSession = userSession;
    }

    public LiveData<Resource<Session>> load() {

        final LiveData<Resource<Session>> source = remoteSource.fetch(new ItemRequest(userSession.getLanguage()));

        // postValue hands the value to the main thread later, and if several posts happen before
        // it runs, only the last one is delivered to observers.
        result.postValue(Resource.loading());

        result.addSource(source,new Observer<Resource<Session>>() {
            @Override
            public void onChanged(Resource<Session> detailResource) {
                // stop observing the source after its first result and re-dispatch that result

                result.removeSource(source);

                result.postValue(detailResource);
            }
        });

        return result;
    }
}
