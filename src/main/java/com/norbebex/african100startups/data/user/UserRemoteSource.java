/*
 * Sends the profile-edit request and returns a holder that the adapter's callback later fills with
 * a Photo resource.
 */
package com.norbebex.african100startups.data.user;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.user.request.UserUpdateRequest;
import com.norbebex.african100startups.model.Photo;

/**
 * The class is public, but its constructor and sendRequest are package-private, so only code in
 * this package can create or use it.
 */
public class UserRemoteSource {
    private ApiService service;

    UserRemoteSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<Photo>> sendRequest(UserUpdateRequest request) {
        final MutableLiveData<Resource<Photo>> userUpdate = new MutableLiveData<>();
        service.editProfile(request).enqueue(new RetrofitCallbackAdapter().toCallback(userUpdate));
        return userUpdate;
    }
}
