package com.norbebex.african100startups.data.interests;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.interests.request.UserInterestsRequest;
import com.norbebex.african100startups.data.network.base.Resource;

import java.util.List;

public class InterestRepository {
    private InterestRemoteSource remoteSource;
    private SessionStore session;

    public InterestRepository(ApiService apiService, SessionStore session) {
        this.remoteSource = new InterestRemoteSource(apiService);
        this.session = session;
    }

    /**
     * Session language and user id are read at call time and passed first, then countryId, with
     * profileImages passed last. Resource.loading() goes to the holder's postValue after the request is
     * issued.
     */
    public LiveData<Resource<Object>> submitInterests(List<String> profileImages, String countryId) {
        final MutableLiveData<Resource<Object>> interestUpdate = remoteSource.sendRequest(
                new UserInterestsRequest(session.getLanguage(), session.getUserId(), countryId, profileImages)
        );
        interestUpdate.postValue(Resource.loading());
        return interestUpdate;
    }
}
