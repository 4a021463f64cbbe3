package com.norbebex.african100startups.data.startups2;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.startups.request2.StartupRequest;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

/**
 * Wraps the startup call of ApiService. The constructor is package-private, so only this package
 * can create it.
 */
public class StartupRemoteSource {

  private ApiService api;

  StartupRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  MutableLiveData<Resource<List<Startup>>> fetchStartups(StartupRequest request) {
    // A new holder per call, so separate requests never share one LiveData.
    final MutableLiveData<Resource<List<Startup>>> startups = new MutableLiveData<>();
    api.getStartups(request).enqueue(new RetrofitCallbackAdapter().toCallback(startups));
    return startups;
  }
}
