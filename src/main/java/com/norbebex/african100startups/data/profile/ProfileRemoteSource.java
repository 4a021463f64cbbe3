/*
 * Issues the profile-completion call and returns a new holder that the adapter's callback, which
 * is given that holder, fills once the response arrives.
 */
package com.norbebex.african100startups.data.profile;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.profile.request.ProfileRequest;

class ProfileRemoteSource {
    private ApiService service;

    ProfileRemoteSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<Object>> sendRequest(ProfileRequest request) {
        // A separate holder per request keeps concurrent updates apart; the caller observes it,
        // since it is still empty when returned.
        final MutableLiveData<Resource<Object>> profileUpdate = new MutableLiveData<>();
        service.completeProfile(request).enqueue(new RetrofitCallbackAdapter().toCallback(profileUpdate));
        return profileUpdate;
    }
}
