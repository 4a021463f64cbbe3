/*
 * Supplies the time-slot screen with event days and the showcase flag. Days come from an
 * IndustryRepository built in the constructor over the event-date DAO, the API, the session store
 * and the executors. The flag is read and cleared through the same session store.
 */
package com.norbebex.african100startups.presentation.complete_profile.times;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.industry.IndustryRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Day;

import java.util.List;

public class AddTimeSlotsVM extends ViewModel {

    private SessionStore preferences;

    private IndustryRepository repository;

    /**
     * Called by the app component's ViewModel factory. The repository is created here and belongs
     * to this ViewModel.
     */
    public AddTimeSlotsVM(ApiService api, SessionStore pref, A1SDatabase database, AppExecutors executors) {
        preferences = pref;
        this.repository = new IndustryRepository(executors, database.getEventDateDao(), api, pref);
    }

    LiveData<Resource<List<Day>>> getTimeSlots(){
        // Each call goes to repository.loadEventDays() again. Callers observe the LiveData they
        // receive.
        return repository.loadEventDays();
    }

    public boolean isShowCaseShown() {
        // Returns the stored flag unchanged; the fragment shows the overlay when it is true.
        return preferences.isShowCase();
    }

    public void markShowCaseSeen() {
        // Writing false is what keeps the overlay hidden on later visits, because isShowCaseShown
        // reads the flag back through isShowCase.
        preferences.setShowCase(false);
    }
}
