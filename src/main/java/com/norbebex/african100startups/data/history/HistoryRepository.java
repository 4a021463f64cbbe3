/*
 * Provides CompanyCategory lists backed by a local table and the network. load() builds a
 * NetworkBoundResource whose hooks read from PartnerCategoryDao, ask RequestGate whether a refresh
 * is due, call HistoryFetcher with the session language, and store the response back through the
 * DAO. The executors are passed to NetworkBoundResource, and callers observe what asLiveData()
 * returns.
 */
package com.norbebex.african100startups.data.history;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.history.request.HistoryRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.NetworkBoundResource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.db.dao.PartnerCategoryDao;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.company.CompanyCategory;
import com.norbebex.african100startups.util.RequestGate;

import java.util.ArrayList;
import java.util.List;

public class HistoryRepository {
    private HistoryFetcher fetcher;
    private PartnerCategoryDao dao;
    private SessionStore session;
    private AppExecutors executors;

    public HistoryRepository(
            ApiService client,
            SessionStore sessionStore,
            A1SDatabase db,
            AppExecutors executors
    ) {
        this.fetcher = new HistoryFetcher(client);
        this.session = sessionStore;
        this.dao = db.getPartnerCategoryDao();
        this.executors = executors;
    }

    /**
     * Each call builds a new NetworkBoundResource, so every load() starts its own database read
     * and, if the gate allows, its own fetch.
     */
    public LiveData<Resource<List<CompanyCategory>>> load() {
        return new NetworkBoundResource<List<CompanyCategory>, List<CompanyCategory>>(executors) {

            @Override
            protected boolean shouldFetch(List<CompanyCategory> data) {
                return shouldFetchList(data);
            }

            @Override
            protected void saveCallResult(List<CompanyCategory> item) {
                saveList(item);
            }

            // Any exception from insertAll is caught and dropped, so a failed write does not reach
            // NetworkBoundResource and the table simply stays as it was.
            protected void saveList(List<CompanyCategory> list) {
                try {
                    dao.insertAll(list);
                } catch (Exception ex) {
                    //Ignored
                }
            }

            // RequestGate is keyed by the simple class name, here CompanyCategory, so other code
            // that gates on the same key shares this refresh decision.
            protected boolean shouldFetchList(List<CompanyCategory> data) {
                return RequestGate.getInstance()
                        .shouldFetch(data, CompanyCategory.class.getSimpleName());
            }

            @Override
            protected LiveData<List<CompanyCategory>> loadFromDb() {
                // If the DAO throws, a LiveData already holding an empty list is returned instead,
                // so the load goes on with no rows rather than failing.
                try {
                    return dao.observeAll();
                } catch (Exception ex) {
                    MutableLiveData<List<CompanyCategory>> data = new MutableLiveData<>();
                    data.setValue(new ArrayList<CompanyCategory>());
                    return data;
                }
            }

            @Override
            protected LiveData<Resource<List<CompanyCategory>>> fetchFromNetwork() {
                // The language is read from the session when the fetch runs, not when load() was
                // called.
                return fetcher.fetch(new HistoryRequest(session.getLanguage()));
            }
        }.asLiveData();
    }
}
