package com.norbebex.african100startups.data.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.user.request.UserUpdateRequest;
import com.norbebex.african100startups.model.Photo;

public class UserRepository {

    private SessionStore session;
    private UserRemoteSource remoteSource;

    public UserRepository(SessionStore session, ApiService apiService) {
        this.session = session;
        this.remoteSource = new UserRemoteSource(apiService);
    }

    /**
     * Session language and user id fill lang and userId. The arguments are then reordered to the
     * constructor's image, email, name, countryId, so name and email swap places.
     */
    public LiveData<Resource<Photo>> updateUser(String image, String name, String email, String countryId) {
        final MutableLiveData<Resource<Photo>> profileUpdate = remoteSource.sendRequest(new UserUpdateRequest(
                session.getLanguage(), session.getUserId(),
                image, email, name, countryId));
        profileUpdate.setValue(Resource.loading());
        return profileUpdate;
    }
}
