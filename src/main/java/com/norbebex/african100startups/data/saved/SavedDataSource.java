/*
 * Fetches the investor list as Profile objects and returns a LiveData that is filled when the
 * network call completes; SavedRepository uses it as its network source.
 */
package com.norbebex.african100startups.data.saved;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.saved.request.SavedRequest;
import com.norbebex.african100startups.model.Profile;

import java.util.List;

class SavedDataSource {
    private ApiService service;

    SavedDataSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<List<Profile>>> fetchSaved(SavedRequest request){
        final MutableLiveData<Resource<List<Profile>>> result = new MutableLiveData<>();
        // getInvestors is enqueued, not executed, so this returns at once with result still empty.
        service.getInvestors(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
