package com.norbebex.african100startups.data.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.profile.request.ProfileRequest;

public class ProfileRepository {

    private ProfileRemoteSource remoteSource;

    public ProfileRepository(ApiService apiService) {
        this.remoteSource = new ProfileRemoteSource(apiService);
    }

    /**
     * Starts the update at once and returns the holder built by the remote source, with
     * Resource.loading() passed to its setValue only after the request is issued.
     */
    public LiveData<Resource<Object>> updateProfile(ProfileRequest request) {
        final MutableLiveData<Resource<Object>> updateProfile = remoteSource.sendRequest(request);
        updateProfile.setValue(Resource.loading());
        return updateProfile;
    }
}
