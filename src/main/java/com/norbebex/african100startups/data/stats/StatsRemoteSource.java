package com.norbebex.african100startups.data.stats;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.stats.request.StatsRequest;

/**
 * Package-private helper that issues the likes and votes requests.
 */
class StatsRemoteSource {

  private ApiService api;

  StatsRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  LiveData<Resource<Integer>> fetchLikes(StatsRequest request) {
    // Each fetch gets its own holder, so a likes result can never arrive in the votes stream, or
    // the other way round.
    MutableLiveData<Resource<Integer>> likes = new MutableLiveData<>();
    api.getUnreadNotification(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(likes));
    return likes;
  }

  LiveData<Resource<Integer>> fetchVotes(StatsRequest request) {
    MutableLiveData<Resource<Integer>> votes = new MutableLiveData<>();
    api.getUnreadMessages(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(votes));
    return votes;
  }
}
