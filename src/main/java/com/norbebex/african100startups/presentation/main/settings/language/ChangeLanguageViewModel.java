/*
 * Passes language changes from the language screen to an AccountRepository built from the API
 * service and the session store. It returns the repository's LiveData for the activity to observe.
 */
package com.norbebex.african100startups.presentation.main.settings.language;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.account.AccountRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class ChangeLanguageViewModel extends ViewModel {
    private AccountRepository repository;
    private SessionStore preferences;

    /**
     * The same session store instance is handed to the repository and also kept in a field.
     */
    public ChangeLanguageViewModel(ApiService service, SessionStore preferences) {
        repository = new AccountRepository(service, preferences);
        this.preferences = preferences;
    }

    /**
     * The activity passes "en" or "ar". The result is whatever repository.changeLanguage returns for
     * that code.
     */
    public LiveData<Resource<Object>> changeLanguage(String language) {
        return repository.changeLanguage(language);
    }

}
