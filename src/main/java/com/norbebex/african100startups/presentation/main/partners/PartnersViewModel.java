/*
 * Keeps the latest partners resource in a LiveData that the screen observes and copies each value
 * from the repository's load into it. getPartners keeps a success or in-flight value and starts a
 * new load after any error or when nothing has loaded yet.
 */
package com.norbebex.african100startups.presentation.main.partners;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.history.HistoryRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.company.CompanyCategory;

import java.util.List;

public class PartnersViewModel extends ViewModel {

    /**
     * Built from the injected dependencies; its load() supplies the partner categories.
     */
    private HistoryRepository partnersRepository;

    private MutableLiveData<Resource<List<CompanyCategory>>> partnersLiveData = new MutableLiveData<>();

    public PartnersViewModel(ApiService apiService, SessionStore preferences, A1SDatabase db, AppExecutors executors) {
        partnersRepository = new HistoryRepository(apiService, preferences, db, executors);
    }

    public LiveData<Resource<List<CompanyCategory>>> getPartners() {
        Resource<List<CompanyCategory>> existingRes = partnersLiveData.getValue();
        if (existingRes != null) {
            switch (existingRes.status) {
                case SUCCESS:
                case LOADING:
                    // Setting the same value again makes the new observer receive it without
                    // another network request.
                    partnersLiveData.setValue(existingRes);
                    break;
                case ERROR:
                case CONNECTION_ERROR:
                    // Both error kinds trigger a fresh load instead of replaying the failure.
                    loadPartners();
                    break;
            }
        } else {
            loadPartners();
        }
        return partnersLiveData;
    }

    public void loadPartners() {
        partnersRepository
                .load()
                .observeForever(remoteObserver);
    }

    private Observer<Resource<List<CompanyCategory>>> remoteObserver = new Observer<Resource<List<CompanyCategory>>>() {
        @Override
        public void onChanged(Resource<List<CompanyCategory>> partnersResource) {
            partnersLiveData.setValue(partnersResource);
        }
    };
}
