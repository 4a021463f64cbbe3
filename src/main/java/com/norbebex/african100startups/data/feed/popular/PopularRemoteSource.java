package com.norbebex.african100startups.data.feed.popular;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.feed.request.UserListRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Profile;

import java.util.List;

class PopularRemoteSource {

  private ApiService api;

  PopularRemoteSource(ApiService apiService) {
    this.api = apiService;
  }

  /**
   * Every call returns a new holder, as the startup and vote sources do.
   */
  MutableLiveData<Resource<List<Profile>>> fetchPopular(UserListRequest request) {
    MutableLiveData<Resource<List<Profile>>> popular = new MutableLiveData<>();
    api.getWishlist(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(popular));
    return popular;
  }
}
