/*
 * Loads the interest list through NetworkBoundResource, with the same hook layout as the event-day
 * repository. Those hooks are a database stream from the IndustryDao field, a RequestGate check
 * keyed by the class name of Interest, a network call through SubjectRemoteSource, and a write of
 * the fetched list back into the DAO.
 */
package com.norbebex.african100startups.data.subject;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.dao.IndustryDao;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.language.LanguageRequest;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class SubjectRepository {

    private SubjectRemoteSource remoteSource;

    private SessionStore userSession;

    private IndustryDao subjectDao;

    private AppExecutors appExecutors;

    public SubjectRepository(ApiService apiService, SessionStore userSession, IndustryDao subjectDao,
                             AppExecutors appExecutors) {
        remoteSource = new SubjectRemoteSource(apiService);
        this.userSession = userSession;
        this.subjectDao = subjectDao;
        this.appExecutors = appExecutors;
    }

    /**
     * A new resource is built on each call, so each caller gets its own LiveData.
     */
    public LiveData<Resource<List<Interest>>> load() {
        return new NetworkBoundResource<List<Interest>, List<Interest>>(appExecutors) {

            @Override
            protected boolean shouldFetch(List<Interest> data) {
                return shouldFetchInterests(data);
            }

            @Override
            protected void saveCallResult(List<Interest> items) {
                saveInterests(items);
            }
            protected void saveInterests(List<Interest> interestList) {
                try {
                    // Exceptions from insertAll are swallowed, so a failed write is not reported
                    // to the resource or its observers.
                    subjectDao.insertAll(interestList);
                } catch (Exception e) {
                    // storing failures are ignored
                }
            }

            protected boolean shouldFetchInterests(List<Interest> data) {
                // The gate is asked with the key "Interest" and the current database data, on the
                // same singleton that IndustryRepository asks with "Day".
                return RequestGate.getInstance().shouldFetch(data, Interest.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Interest>> loadFromDb() {
                try {
                    return subjectDao.observeAll();
                } catch (Exception e) {
                    // fall back to an empty list when the database can't be read
                    MutableLiveData<List<Interest>> days = new MutableLiveData<>();
                    // Observers of this fallback see one empty list and no later updates, since
                    // nothing else writes to it.
                    days.setValue(new ArrayList<Interest>());
                    return days;
                }
            }

            @Override
            protected LiveData<Resource<List<Interest>>> fetchFromNetwork() {
                // The language is read from the session when the network fetch runs, not when load
                // is called; IndustryRepository instead captures its request at load time.
                return remoteSource.fetch(new LanguageRequest(userSession.getLanguage()));
            }
        }.asLiveData();
    }

}
