/*
 * Loads saved investor profiles by combining the local InvestorDao with the network through an
 * anonymous NetworkBoundResource. Its hooks read stored profiles, ask the shared RequestGate
 * whether a fetch is due, request fresh data from SavedDataSource and insert the response into the
 * database. The request is built once per loadInvestors call from the session, so its language and
 * user id stay fixed for that load.
 */
package com.norbebex.african100startups.data.saved;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.db.dao.InvestorDao;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.saved.request.SavedRequest;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class SavedRepository {
    private SavedDataSource dataSource;
    private SessionStore userSession;
    private AppExecutors appExecutors;
    private InvestorDao dao;

    public SavedRepository(ApiService apiService, SessionStore userSession,
                           A1SDatabase db, AppExecutors appExecutors) {
        this.dataSource = new SavedDataSource(apiService);
        this.userSession = userSession;
        this.appExecutors = appExecutors;
        this.dao = db.getInvestorDao();
    }

    public LiveData<Resource<List<Profile>>> loadInvestors() {
        final SavedRequest request = new SavedRequest(
                userSession.getLanguage(),
                userSession.getUserId()
        );

        return new NetworkBoundResource<List<Profile>, List<Profile>>(appExecutors) {

            @Override
            protected LiveData<List<Profile>> loadFromDb() {
                try {
                    return dao.observeAll();
                } catch (Exception e) {
                    // Fall back to an empty list when the database cannot be read
                    MutableLiveData<List<Profile>> liveData = new MutableLiveData<>();
                    // The fallback holds an empty list rather than null, so code consuming it
                    // always gets a list to check.
                    liveData.setValue(new ArrayList<Profile>());
                    return liveData;
                }
            }

            @Override
            protected boolean shouldFetch(List<Profile> data) {
                // The decision is delegated to shouldFetchList, so the gate keyed by type name is
                // consulted with the data just read.
                return shouldFetchList(data);
            }

            @Override
            protected LiveData<Resource<List<Profile>>> fetchFromNetwork() {
                // Each fetch for this resource uses the request captured above, with the language
                // and user id read when loadInvestors ran.
                return dataSource.fetchSaved(request);
            }

            @Override
            protected void saveCallResult(List<Profile> item) {
                saveList(item);
            }

            protected void saveList(List<Profile> values) {
                // Any exception from insertAll is caught and not rethrown, so saving never fails
                // outward.
                try {
                    dao.insertAll(values);
                } catch (Exception ignored) {

                }
            }

            protected boolean shouldFetchList(List<Profile> values) {
                RequestGate requestGate = RequestGate.getInstance();
                // The gate is keyed by the simple class name, here Profile, so any other caller
                // that passes the same name uses the same key in the singleton.
                String typeName = Profile.class.getSimpleName();
                return requestGate.shouldFetch(values, typeName);
            }

        }.asLiveData();
    }

}
