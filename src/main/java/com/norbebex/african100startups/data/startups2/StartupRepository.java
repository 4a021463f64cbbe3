package com.norbebex.african100startups.data.startups2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.startups.request2.StartupRequest;
import com.norbebex.african100startups.model.FilterTag;

import java.util.List;

/**
 * Loads the agenda track list into one long-lived holder that every caller shares.
 */
public class StartupRepository {

  private StartupRemoteSource remote;

  private SessionStore session;

  private MediatorLiveData<Resource<List<FilterTag>>> startups = new MediatorLiveData<>();

  public StartupRepository(ApiService api, SessionStore session) {
    this.remote = new StartupRemoteSource(api);
    this.session = session;
  }

  /**
   * Every call returns the same LiveData instance and attaches one new request to it as a source.
   */
  public LiveData<Resource<List<FilterTag>>> loadTracks() {
    LiveData<Resource<List<FilterTag>>> source =
        remote.fetchStartups(new StartupRequest(session.getLanguage()));

    startups.setValue(Resource.loading());
    // Forward only the first result, then detach the request.
    startups.addSource(source, new Observer<Resource<List<FilterTag>>>() {
      @Override public void onChanged(Resource<List<FilterTag>> resource) {
        // Detaching first means the mediator keeps no reference to a finished request.
        startups.removeSource(source);
        startups.setValue(resource);
      }
    });

    return startups;
  }
}
