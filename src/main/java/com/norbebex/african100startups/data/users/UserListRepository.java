/*
 * Provides the startup list, reading it from the local StartupDao and refreshing it from the
 * remote API. getStartups builds a new NetworkBoundResource whose hooks store fetched startups
 * through userDao, ask the RequestGate singleton whether to refetch, read the cached list from the
 * database and post a UserRequest through UserRemoteSource; the base class decides when each hook
 * runs. Every call creates a separate resource, so each caller gets its own LiveData.
 */
package com.norbebex.african100startups.data.users;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.db.dao.StartupDao;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.users.request.UserRequest;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class UserListRepository {
    private UserRemoteSource remoteSource;
    private SessionStore sessionStore;
    private StartupDao userDao;
    private AppExecutors appExecutors;


    public UserListRepository(final ApiService apiService, final SessionStore sessionStore,
                              final A1SDatabase startupDb, final AppExecutors appExecutors) {
        this.remoteSource = new UserRemoteSource(apiService);
        this.sessionStore = sessionStore;
        this.appExecutors = appExecutors;
        this.userDao = startupDb.getStartupDao();
    }

    public LiveData<Resource<List<Startup>>> getStartups() {
        // Both type arguments are List<Startup>, so the network result is handed to saveCallResult
        // unchanged, with no mapping between the API and database shapes.
        return new NetworkBoundResource<List<Startup>, List<Startup>>(appExecutors) {
            @Override
            protected void saveCallResult(List<Startup> item) {
                saveStartups(item);
            }

            protected void saveStartups(List<Startup> startupList) {
                try {
                    userDao.insertStartups(startupList);
                } catch (Exception e) {

                }
            }

            @Override
            protected boolean shouldFetch(List<Startup> data) {
                // Delegates to the shared RequestGate singleton with the cached list, keying the
                // decision by Startup.class.getName().
                return shouldFetchStartups(data);
            }

            protected boolean shouldFetchStartups(List<Startup> startupList) {
                return RequestGate.getInstance().shouldFetch(startupList, Startup.class.getName());
            }

            @Override
            protected LiveData<List<Startup>> loadFromDb() {
                try {
                    return userDao.getStartups();
                } catch (Exception e) {
                    // Fall back to an empty list when the database can't be read.
                    final MutableLiveData<List<Startup>> data = new MutableLiveData<>();
                    // The fallback holds an empty list rather than null, so downstream code
                    // receives a list in both branches; setValue here requires the main thread.
                    data.setValue(new ArrayList<Startup>());
                    return data;
                }
            }

            @Override
            protected LiveData<Resource<List<Startup>>> fetchFromNetwork() {
                // The session language fills the Language argument and the session user id fills
                // the userId argument.
                UserRequest request = new UserRequest(sessionStore.getLanguage(), sessionStore.getUserId());
                // Each invocation builds and posts a new request, and the remote source's LiveData
                // is returned without wrapping.
                final LiveData<Resource<List<Startup>>> source = remoteSource.post(request);
                return source;
            }
        }.asLiveData();
    }
}
