package com.norbebex.african100startups.data.stats;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.stats.request.StatsRequest;

/**
 * Package-private helper that issues the unread notification and unread message count requests.
 */
class StatsRemoteSource {

  private ApiService api;

  StatsRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  LiveData<Resource<Integer>> fetchUnreadNotifications(StatsRequest request) {
    // Each fetch gets its own holder, so a notification count can never arrive in the message
    // count's stream, or the other way round.
    MutableLiveData<Resource<Integer>> unreadNotifications = new MutableLiveData<>();
    api.getUnreadNotification(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(unreadNotifications));
    return unreadNotifications;
  }

  LiveData<Resource<Integer>> fetchUnreadMessages(StatsRequest request) {
    MutableLiveData<Resource<Integer>> unreadMessages = new MutableLiveData<>();
    api.getUnreadMessages(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(unreadMessages));
    return unreadMessages;
  }
}
