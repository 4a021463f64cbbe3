/*
 * Holds state for the about screen. The constructor builds an IndustryRepository from the app
 * executors, the database's event-date DAO, the API service and the session store, and the class
 * keeps two string LiveData holders named for success and error messages.
 */
package com.norbebex.african100startups.presentation.main.settings.about;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.industry.IndustryRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class AboutViewModel extends ViewModel {
    private MutableLiveData<String> successMessage = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private IndustryRepository repository;

    public AboutViewModel(AppExecutors appExecutors, A1SDatabase database, ApiService service,
            SessionStore preferences) {
        repository = new IndustryRepository(appExecutors, database.getEventDateDao(), service,
                preferences);
    }
}
