package com.norbebex.african100startups.data.profile;

import android.arch.lifecycle.p;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.profile.request.ProfileRequest;

class ProfileRemoteSource {
    private ApiService service;

    ProfileRemoteSource(ApiService service) {
        this.service = service;
    }

    /**
     * Each call builds its own holder, and the callback from RetrofitCallbackAdapter is built on
     * that same holder, which is the one returned.
     */
    p<Resource<Object>> sendRequest(ProfileRequest request) {
        final p<Resource<Object>> profileUpdate = new p<>();
        service.updateProfile(request).a(new RetrofitCallbackAdapter().toCallback(profileUpdate));
        return profileUpdate;
    }
}
