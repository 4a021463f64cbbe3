package com.norbebex.african100startups.data.feed.popular;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.feed.request.UserListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Profile;

import java.util.List;

/**
 * Loads the popular profiles for the session user into one holder shared across calls.
 */
public class PopularRepository {

  private PopularRemoteSource remote;

  private SessionStore session;

  private MediatorLiveData<Resource<List<Profile>>> popular = new MediatorLiveData<>();

  public PopularRepository(ApiService api, SessionStore session) {
    this.remote = new PopularRemoteSource(api);
    this.session = session;
  }

  /**
   * The session is read on each call, not at construction, so a later login is picked up.
   */
  public LiveData<Resource<List<Profile>>> loadWishlistInvestors() {
    UserListRequest request = new UserListRequest(session.getLanguage(), session.getUserId());

    popular.postValue(Resource.loading());
    LiveData<Resource<List<Profile>>> source = remote.fetchPopular(request);
    // Forward only the first result, then detach the request.
    popular.addSource(source, new Observer<Resource<List<Profile>>>() {
      @Override public void onChanged(Resource<List<Profile>> resource) {
        popular.removeSource(source);
        popular.postValue(resource);
      }
    });

    return popular;
  }
}
