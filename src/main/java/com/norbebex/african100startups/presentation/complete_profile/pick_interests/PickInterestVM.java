/*
 * Holds the data source for the interests screen. The constructor builds a SubjectRepository from
 * the API service, the session store, the database's industry DAO and the executors, and
 * getInterests returns whatever LiveData that repository's load produces.
 */
package com.norbebex.african100startups.presentation.complete_profile.pick_interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.subject.SubjectRepository;
import com.norbebex.african100startups.model.Interest;

import java.util.List;

public class PickInterestVM extends ViewModel {
    private SubjectRepository repository;
    private SessionStore sessionStore;

    public PickInterestVM(ApiService apiService, SessionStore sessionStore, A1SDatabase database, AppExecutors appExecutors) {
        // One repository is built per view model, so it lasts as long as this ViewModel is kept
        // across configuration changes.
        repository = new SubjectRepository(apiService, sessionStore, database.getIndustryDao(), appExecutors);
        this.sessionStore = sessionStore;
    }

    LiveData<Resource<List<Interest>>> getInterests() {
        return repository.load();
    }
}
