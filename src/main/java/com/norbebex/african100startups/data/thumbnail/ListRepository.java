/*
 * Loads the gallery thumbnail list through ListRemoteSource and forwards the first result into one
 * MediatorLiveData kept for the repository's lifetime. Each load call attaches the new source to
 * that shared mediator, posts a loading state and returns the same object, so all callers see one
 * stream.
 */
package com.norbebex.african100startups.data.thumbnail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.thumbnail.request.ListRequest;
import com.norbebex.african100startups.model.Thumbnail;

import java.util.List;

public class ListRepository {

    private MediatorLiveData<Resource<List<Thumbnail>>> result = new MediatorLiveData<>();

    private ListRemoteSource remoteSource;

    private SessionStore userSession;

    public ListRepository(ApiService apiService, SessionStore userSession) {
        remoteSource = new ListRemoteSource(apiService);
        this.userSession = userSession;
    }

    public LiveData<Resource<List<Thumbnail>>> load() {

        final LiveData<Resource<List<Thumbnail>>> source = remoteSource.fetch(new ListRequest(userSession.getLanguage()));

        // postValue dispatches on the main thread later, and if several values are posted before
        // it runs, only the last reaches observers, so a quick result can replace the loading
        // state before it is seen.
        result.postValue(Resource.loading());

        result.addSource(source,new Observer<Resource<List<Thumbnail>>>() {
            @Override
            public void onChanged(Resource<List<Thumbnail>> listResource) {
                // stop observing the source after its first result and re-dispatch that result

                result.removeSource(source);

                result.postValue(listResource);
            }
        });

        return result;
    }
}
