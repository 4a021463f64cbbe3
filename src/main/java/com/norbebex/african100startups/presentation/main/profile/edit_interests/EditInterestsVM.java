/*
 * Thin view model that sends interest submissions to an InterestRepository built from the injected
 * ApiService and SessionStore, and returns the repository's LiveData unchanged.
 */
package com.norbebex.african100startups.presentation.main.profile.edit_interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.interests.InterestRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

import java.util.List;

public class EditInterestsVM extends ViewModel {

    private InterestRepository repository;
    private SessionStore sessionStore;

    public EditInterestsVM(ApiService apiService, SessionStore sessionStore) {
        repository = new InterestRepository(apiService, sessionStore);
        this.sessionStore = sessionStore;
    }

    /**
     * Either argument may be null: EditInterestsActivity passes the id list with a null type, or a
     * null list with one id as the type.
     */
    LiveData<Resource<Object>> submitInterests(List<String> interests, String type) {
        return repository.submitInterests(interests, type);
    }
}
