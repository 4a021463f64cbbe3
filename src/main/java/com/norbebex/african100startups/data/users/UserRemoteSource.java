package com.norbebex.african100startups.data.users;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.users.request.UserRequest;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

class UserRemoteSource {

    private ApiService service;

    UserRemoteSource(final ApiService service) {
        this.service = service;
    }

    /**
     * Posts through getStartups with an asynchronous enqueue. The LiveData is returned empty and
     * gets its value later through the adapter's callback.
     */
    LiveData<Resource<List<Startup>>> post(UserRequest request) {
        final MutableLiveData<Resource<List<Startup>>> result = new MutableLiveData<>();
        this.service.getStartups(request).enqueue(new RetrofitCallbackAdapter<List<Startup>>().toCallback(result));
        return result;
    }
}
