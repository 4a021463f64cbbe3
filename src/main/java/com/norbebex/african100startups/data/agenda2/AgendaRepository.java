/*
 * Supplies the agenda to the UI and records calendar choices. getAgendas runs
 * NetworkBoundResource: sessions are read from the database and regrouped by date, RequestGate
 * decides whether to refetch, and a fetched list is flattened into DatedSession rows and saved.
 * addToCalendar and removeFromCalendar post a flag of "1" or "0" through AgendaNetworkHelper. Only
 * after the server reports success do they write the same flag to the matching local row on the
 * disk executor.
 */
package com.norbebex.african100startups.data.agenda2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.agenda.request2.AgendaCalendarRequest;
import com.norbebex.african100startups.data.agenda.request2.AgendaListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.db.dao.AgendaItemDao;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.DatedSession;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class AgendaRepository {
    private AgendaNetworkHelper helper;
    private AppExecutors appExecutors;
    private SessionStore session;
    private AgendaItemDao agendaDao;

    public AgendaRepository(ApiService apiClient,
                            SessionStore session,
                            A1SDatabase database,
                            AppExecutors appExecutors) {
        this.helper = new AgendaNetworkHelper(apiClient);
        this.session = session;
        this.agendaDao = database.getAgendaItemDbDao();
        this.appExecutors = appExecutors;
    }

    public LiveData<Resource<List<Agenda<Session>>>> getAgendas() {
        return new NetworkBoundResource<List<Agenda<Session>>, List<Agenda<Session>>>(appExecutors) {
            @Override
            protected boolean shouldFetch(List<Agenda<Session>> data) {
                return saveOrFetch(data);
            }

            @Override
            protected void saveCallResult(List<Agenda<Session>> items) {
                insertAgendas(items);
            }

            protected void insertAgendas(List<Agenda<Session>> agendaList) {
                // The server returns agendas grouped by date, but the table stores one flat row
                // per session; groupByDate in loadFromDb turns the rows back into agendas.
                List<DatedSession> sessionList = DatedSession.flatten(agendaList);
                try {
                    // If the insert throws, the exception is dropped and the table keeps its
                    // earlier rows.
                    agendaDao.insertAll(sessionList);
                } catch (Exception ignored) {
                }
            }

            protected boolean saveOrFetch(List<Agenda<Session>> agendaList) {
                // The gate check uses the DatedSession simple class name as its key, together with
                // the currently loaded list.
                return RequestGate.getInstance()
                        .shouldFetch(agendaList, DatedSession.class.getSimpleName());
            }

            @Override
            protected LiveData<List<Agenda<Session>>> loadFromDb() {

                try {
                    // If opening the observation throws, control drops to the fallback below,
                    // which reports an empty list.
                    final LiveData<List<DatedSession>> dbSource = agendaDao.observeAll();
                    final MediatorLiveData<List<Agenda<Session>>> result = new MediatorLiveData<>();
                    result.addSource(dbSource, new Observer<List<DatedSession>>() {
                        @Override
                        public void onChanged(List<DatedSession> sessionList) {
                            // A non-empty list detaches the database source, so this result
                            // delivers only the first non-empty snapshot and later table changes
                            // do not reach it. An empty or null list sets an empty agenda list and
                            // keeps listening, so rows saved after a fetch still arrive.
                            if (null != sessionList && sessionList.size() > 0) {
                                result.removeSource(dbSource);
                                List<Agenda<Session>> agendaList = DatedSession.groupByDate(sessionList);
                                result.setValue(agendaList);
                            } else {
                                result.setValue(new ArrayList<Agenda<Session>>());
                            }
                        }
                    });
                    return result;
                } catch (Exception ignored) {
                }

                // The fallback already holds an empty list, so observers get a value at once
                // instead of waiting.
                final MutableLiveData<List<Agenda<Session>>> dbSource = new MutableLiveData<>();
                dbSource.setValue(new ArrayList<Agenda<Session>>());

                return dbSource;
            }

            @Override
            protected LiveData<Resource<List<Agenda<Session>>>> fetchFromNetwork() {
                // Language and user id are read from the session when the fetch runs, not when
                // getAgendas is called.
                return helper.fetchAgendas(new AgendaListRequest(
                        session.getLanguage(),
                        session.getUserId()
                ));
            }
        }.asLiveData();
    }

    public LiveData<Resource<Object>> addToCalendar(final String agendaId) {
        // Flag "1" marks the item as added; removeFromCalendar sends "0" through the same path.
        AgendaCalendarRequest request = new AgendaCalendarRequest(session.getLanguage(), session.getUserId(), agendaId, "1");
        MutableLiveData<Resource<Object>> result = helper.postCalendarChange(request);
        // Loading is set after the call is queued, and observeForever below hands this current
        // value to its observer straight away; that observer ignores everything but SUCCESS.
        result.setValue(Resource.loading());
        result.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    // The DAO write runs on the disk IO executor rather than on the thread
                    // delivering the LiveData update; a failed write is dropped, leaving the local
                    // flag unchanged.
                    appExecutors.getDiskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                agendaDao.setAddedToCalendar(agendaId, "1");
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            }
        });

        return result;
    }

    public LiveData<Resource<Object>> removeFromCalendar(final String agendaId) {
        // Mirror of addToCalendar with flag "0"; on success the local row is set back to "0".
        AgendaCalendarRequest request = new AgendaCalendarRequest(session.getLanguage(), session.getUserId(), agendaId, "0");
        MutableLiveData<Resource<Object>> result = helper.postCalendarChange(request);
        result.setValue(Resource.loading());
        result.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    appExecutors.getDiskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                agendaDao.setAddedToCalendar(agendaId, "0");
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            }
        });
        return result;
    }
}
