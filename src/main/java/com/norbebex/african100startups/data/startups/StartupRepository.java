/*
 * Supplies the member list as LiveData by plugging database and network hooks into
 * NetworkBoundResource, which is built with the shared executors. The database stream comes from
 * CountryDao, and the choice to go to the network is left to the RequestGate singleton. Network
 * results come from StartupRemoteSource and are written back through insertAll. Each getCountries
 * call creates a new resource, so each caller gets its own stream.
 */
package com.norbebex.african100startups.data.startups;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.db.dao.CountryDao;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.startups.request.StartupsRequest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class StartupRepository {

    private StartupRemoteSource remoteSource;
    private CountryDao dao;
    private AppExecutors appExecutors;
    private SessionStore session;

    public StartupRepository(ApiService apiService, CountryDao dao, AppExecutors appExecutors,
                             SessionStore session) {
        this.remoteSource = new StartupRemoteSource(apiService);
        this.dao = dao;
        this.appExecutors = appExecutors;
        this.session = session;
    }

    public LiveData<Resource<List<Member>>> getCountries() {

        // Both type arguments are the same List<Member>, so the network result is saved as it is,
        // with no conversion step.
        return new NetworkBoundResource<List<Member>, List<Member>>(appExecutors) {
            @Override
            protected boolean shouldFetch(List<Member> data) {
                return needsFetch(data);
            }

            @Override
            protected void saveCallResult(List<Member> item) {
                saveStartups(item);
            }

            // Any exception from insertAll is caught and dropped, so the save step never throws
            // back into NetworkBoundResource.
            protected void saveStartups(List<Member> item) {
                try {
                    dao.insertAll(item);
                } catch (Exception ignored) {
                }
            }

            // RequestGate decides from the current data and the key "Member", the simple name of
            // the model class, so the decision is tied to that string.
            protected boolean needsFetch(List<Member> data) {
                return RequestGate.getInstance().shouldFetch(data, Member.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Member>> loadFromDb() {
                try {
                    return dao.observeAll();
                } catch (Exception e) {
                    // fall back to an empty list when the database cannot be read
                    MutableLiveData<List<Member>> data = new MutableLiveData<>();
                    data.setValue(new ArrayList<>());
                    return data;
                }
            }

            @Override
            protected LiveData<Resource<List<Member>>> fetchFromNetwork() {
                // The request is built from session.getLanguage() at fetch time, so a later session
                // change is picked up.
                return remoteSource.sendRequest(new StartupsRequest(session.getLanguage()));
            }
        }.asLiveData();
    }
}
