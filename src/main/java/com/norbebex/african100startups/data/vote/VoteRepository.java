package com.norbebex.african100startups.data.vote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.vote.request.StartupListRequest;
import com.norbebex.african100startups.data.vote.request.VoteRequest;
import com.norbebex.african100startups.model.Vote;

import java.util.List;

/**
 * Sends votes and loads the votable startup list for the session user.
 */
public class VoteRepository {

  private VoteRemoteSource remote;

  private SessionStore session;

  private MediatorLiveData<Resource<List<Vote>>> startups = new MediatorLiveData<>();

  public VoteRepository(ApiService api, SessionStore session) {
    this.remote = new VoteRemoteSource(api);
    this.session = session;
  }

  /**
   * Unlike loadStartups, each vote gets its own LiveData, so votes on different startups report
   * separately.
   */
  public LiveData<Resource<Object>> vote(String startup, String vote) {
    VoteRequest request = new VoteRequest(session.getLanguage(), session.getUserId(), startup, vote);
    MutableLiveData<Resource<Object>> source = remote.fetchVote(request);
    source.setValue(Resource.loading());
    return source;
  }

  /**
   * Every call returns the same shared LiveData and attaches one new request to it as a source.
   */
  public LiveData<Resource<List<Vote>>> loadStartups() {
    LiveData<Resource<List<Vote>>> source =
        remote.fetchStartups(new StartupListRequest(session.getLanguage(), session.getUserId()));

    startups.setValue(Resource.loading());
    // Forward only the first result, then detach the request.
    startups.addSource(source, new Observer<Resource<List<Vote>>>() {
      @Override public void onChanged(Resource<List<Vote>> resource) {
        startups.removeSource(source);
        startups.setValue(resource);
      }
    });

    return startups;
  }
}
