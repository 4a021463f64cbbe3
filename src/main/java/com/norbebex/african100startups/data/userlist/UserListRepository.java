/*
 * Loads the session user's interests: it marks the shared MediatorLiveData as loading, requests
 * them through UserListDataSource with the session's language and user id, and relays the first
 * response. Every loadInterests call returns the same result object.
 */
package com.norbebex.african100startups.data.userlist;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.userlist.request.UserListRequest;
import com.norbebex.african100startups.model.Interest;

import java.util.List;

public class UserListRepository {
    private UserListDataSource dataSource;
    private SessionStore userSession;
    private MediatorLiveData<Resource<List<Interest>>> result = new MediatorLiveData<>();

    public UserListRepository(ApiService apiService, SessionStore userSession) {
        this.dataSource = new UserListDataSource(apiService);
        this.userSession = userSession;
    }

    public LiveData<Resource<List<Interest>>> loadInterests() {
        // setValue is synchronous and needs the main thread, so observers see loading immediately.
        result.setValue(Resource.loading());
        final LiveData<Resource<List<Interest>>> source = dataSource.fetchUserList(
                new UserListRequest(userSession.getLanguage(), userSession.getUserId()));
        result.addSource(source, new Observer<Resource<List<Interest>>>() {
            @Override
            public void onChanged(final Resource<List<Interest>> listResource) {
                result.removeSource(source);
                // Unlike the loading state, the response is posted, so it reaches observers on a
                // later main-thread pass rather than during this callback.
                result.postValue(listResource);
            }
        });
        return result;
    }
}
