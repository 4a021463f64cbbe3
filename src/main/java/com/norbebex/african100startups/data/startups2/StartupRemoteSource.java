package com.norbebex.african100startups.data.startups2;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.startups.request2.StartupRequest;
import com.norbebex.african100startups.model.FilterTag;

import java.util.List;

/**
 * Wraps the track call of ApiService. The constructor is package-private, so only this package
 * can create it.
 */
public class StartupRemoteSource {

  private ApiService api;

  StartupRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  MutableLiveData<Resource<List<FilterTag>>> fetchStartups(StartupRequest request) {
    // A new holder per call, so separate requests never share one LiveData.
    final MutableLiveData<Resource<List<FilterTag>>> startups = new MutableLiveData<>();
    api.getTracks(request).enqueue(new RetrofitCallbackAdapter().toCallback(startups));
    return startups;
  }
}
