package com.norbebex.african100startups.data.feed.recent;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.feed.request.UserListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

public class RecentRemoteSource {

  private ApiService api;

  RecentRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  /**
   * The class is public, but its constructor and this method are package-private, so only this
   * package can create or call it.
   */
  MutableLiveData<Resource<List<Startup>>> fetchRecent(UserListRequest request) {
    MutableLiveData<Resource<List<Startup>>> recent = new MutableLiveData<>();
    api.getWishlistStartups(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(recent));
    return recent;
  }
}
