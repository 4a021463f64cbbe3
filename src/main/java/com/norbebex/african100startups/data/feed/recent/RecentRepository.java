package com.norbebex.african100startups.data.feed.recent;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.feed.request.UserListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

/**
 * Loads recent startups for the session user into one holder shared across calls.
 */
public class RecentRepository {

  private RecentRemoteSource remote;

  private SessionStore session;

  /**
   * Package-private rather than private, so classes in this package can reach the holder directly.
   */
  MediatorLiveData<Resource<List<Startup>>> recent = new MediatorLiveData<>();

  public RecentRepository(ApiService api, SessionStore session) {
    this.remote = new RecentRemoteSource(api);
    this.session = session;
  }

  public LiveData<Resource<List<Startup>>> loadWishlistStartups() {
    UserListRequest request = new UserListRequest(session.getLanguage(), session.getUserId());

    recent.postValue(Resource.loading());
    LiveData<Resource<List<Startup>>> source = remote.fetchRecent(request);
    // Forward only the first result, then detach the request.
    recent.addSource(source, new Observer<Resource<List<Startup>>>() {
      @Override public void onChanged(Resource<List<Startup>> resource) {
        recent.removeSource(source);
        recent.postValue(resource);
      }
    });

    return recent;
  }
}
