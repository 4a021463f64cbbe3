package com.norbebex.african100startups.data.vote;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.vote.request.StartupListRequest;
import com.norbebex.african100startups.data.vote.request.VoteRequest;
import com.norbebex.african100startups.model.Vote;

import java.util.List;

/**
 * Package-private wrapper around the vote calls of ApiService.
 */
class VoteRemoteSource {

  private ApiService api;

  VoteRemoteSource(ApiService api) {
    this.api = api;
  }

  /**
   * Returns the mutable type because VoteRepository calls setValue on the result. Each vote gets a new
   * holder.
   */
  MutableLiveData<Resource<Object>> fetchVote(VoteRequest request) {
    MutableLiveData<Resource<Object>> data = new MutableLiveData<>();
    api.voteStartup(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(data));
    return data;
  }

  MutableLiveData<Resource<List<Vote>>> fetchStartups(StartupListRequest request) {
    // New holder per call, as in fetchVote.
    MutableLiveData<Resource<List<Vote>>> data = new MutableLiveData<>();
    api.getVoteList(request)
        .enqueue(new RetrofitCallbackAdapter().toCallback(data));
    return data;
  }
}
