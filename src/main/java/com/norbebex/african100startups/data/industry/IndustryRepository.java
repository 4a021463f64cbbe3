/*
 * Loads the list of event days through NetworkBoundResource, with this repository supplying the
 * hooks. Those hooks are a database stream from EventDateDao, a fetch decision from the
 * RequestGate singleton keyed by the class name of Day, a network call through
 * IndustryRemoteSource using the session language, and a write of the fetched days back into the
 * DAO.
 */
package com.norbebex.african100startups.data.industry;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.dao.EventDateDao;
import com.norbebex.african100startups.data.industry.request.IndustryRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Day;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class IndustryRepository {


    private AppExecutors appExecutors;

    private IndustryRemoteSource remoteSource;

    private EventDateDao industryDao;

    private SessionStore userSession;

    public IndustryRepository(AppExecutors appExecutors, EventDateDao dayDao, ApiService apiService, SessionStore userSession) {
        this.appExecutors = appExecutors;
        this.industryDao = dayDao;
        this.remoteSource = new IndustryRemoteSource(apiService);
        this.userSession = userSession;
    }

    /**
     * Each call builds a new NetworkBoundResource and returns its LiveData, so callers get
     * separate streams rather than a shared one.
     */
    public LiveData<Resource<List<Day>>> loadEventDays() {

        // Built once per loadEventDays call and captured by the resource below, so later session
        // changes don't reach this request.
        final IndustryRequest request = new IndustryRequest();
        request.setLang(userSession.getLanguage());

        return new NetworkBoundResource<List<Day>, List<Day>>(appExecutors) {

            @Override
            protected boolean shouldFetch(List<Day> data) {
                return shouldFetchDays(data);
            }

            @Override
            protected void saveCallResult(List<Day> items) {
                saveDays(items);
            }
            protected void saveDays(List<Day> dayList) {
                try {
                    // Any exception from insertAll is swallowed, so a failed write is not reported
                    // to the resource or its observers.
                    industryDao.insertAll(dayList);
                } catch (Exception e) {
                    // storing failures are ignored
                }
            }

            protected boolean shouldFetchDays(List<Day> data) {
                // The gate is asked with the key "Day", the simple class name, together with the
                // current database data; SubjectRepository asks the same singleton with
                // "Interest".
                return RequestGate.getInstance().shouldFetch(data, Day.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Day>> loadFromDb() {
                try {
                    return industryDao.observeAll();
                } catch (Exception e) {
                    // fall back to an empty list when the database can't be read
                    MutableLiveData<List<Day>> days = new MutableLiveData<>();
                    days.setValue(new ArrayList<Day>());
                    // Observers of this fallback see one empty list and no later updates, since
                    // nothing else writes to it.
                    return days;
                }
            }

            @Override
            protected LiveData<Resource<List<Day>>> fetchFromNetwork() {
                // The remote source returns a new LiveData for each fetch.
                return remoteSource.fetch(request);
            }
        }.asLiveData();
    }
}
