package com.norbebex.african100startups.data.stats;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.stats.request.StatsRequest;

/**
 * Keeps the unread notification and unread message counts for the session user as two separate
 * LiveData streams, so each can be reloaded on its own.
 */
public class StatsRepository {

  private StatsRemoteSource remote;

  private SessionStore session;

  private MediatorLiveData<Resource<Integer>> unreadNotifications = new MediatorLiveData<>();

  private MediatorLiveData<Resource<Integer>> unreadMessages = new MediatorLiveData<>();

  /**
   * Single process-wide instance, so both holders outlive any one screen.
   */
  private static StatsRepository instance;

  private StatsRepository(ApiService api, SessionStore session) {
    this.remote = new StatsRemoteSource(api);
    this.session = session;
  }

  /**
   * Only the first call's arguments are used. Later calls return the existing instance and ignore
   * what they pass.
   */
  public static StatsRepository getInstance(ApiService api, SessionStore sessionStore) {
    if (instance == null) {
      instance = new StatsRepository(api, sessionStore);
    }
    return instance;
  }

  /**
   * Returns nothing. Callers read the result through getUnreadNotifications().
   */
  public void loadUnreadNotifications() {
    unreadNotifications.postValue(Resource.loading());
    LiveData<Resource<Integer>> source =
        remote.fetchUnreadNotifications(new StatsRequest(session.getLanguage(), session.getUserId()));
    // Forward only the first result, then detach the request.
    unreadNotifications.addSource(source, new Observer<Resource<Integer>>() {
      @Override public void onChanged(Resource<Integer> resource) {
        unreadNotifications.removeSource(source);
        unreadNotifications.postValue(resource);
      }
    });
  }

  /**
   * Same flow as loadUnreadNotifications, feeding getUnreadMessages().
   */
  public void loadUnreadMessages() {
    unreadMessages.postValue(Resource.loading());
    LiveData<Resource<Integer>> source =
        remote.fetchUnreadMessages(new StatsRequest(session.getLanguage(), session.getUserId()));
    // Forward only the first result, then detach the request.
    unreadMessages.addSource(source, new Observer<Resource<Integer>>() {
      @Override public void onChanged(Resource<Integer> resource) {
        unreadMessages.removeSource(source);
        unreadMessages.postValue(resource);
      }
    });
  }

  public LiveData<Resource<Integer>> getUnreadNotifications() {
    return unreadNotifications;
  }

  public LiveData<Resource<Integer>> getUnreadMessages() {
    return unreadMessages;
  }
}
