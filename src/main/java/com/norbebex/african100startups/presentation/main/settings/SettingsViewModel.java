/*
 * Sends notification on or off requests through a CalendarSyncRepository built from the injected
 * services; SettingsFragment observes the returned LiveData.
 */
package com.norbebex.african100startups.presentation.main.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.calendarsync.CalendarSyncRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class SettingsViewModel extends ViewModel {

    /**
     * Created once in the constructor, so every toggle made through this view model uses the same
     * repository.
     */
    private CalendarSyncRepository repository;

    /**
     * Called by the app's ViewModelFactory, which supplies both services.
     */
    public SettingsViewModel(ApiService apiService, SessionStore sessionStore) {
        repository = new CalendarSyncRepository(apiService, sessionStore);
    }

    /**
     * true calls enableNotifications and false calls disableNotifications. The returned LiveData reports that
     * request's state.
     */
    public LiveData<Resource<Object>> toggleNotifications(boolean isOn) {
        if(isOn) {
            return repository.enableNotifications();
        } else {
            return repository.disableNotifications();
        }
    }
}
