/*
 * Holds the vote list for the vote screen across view recreation and sends vote requests. getVotes
 * always returns the same long-lived LiveData. A load observes the repository's result and copies
 * each emitted Resource into it, so observers of getVotes see every status the repository emits.
 */
package com.norbebex.african100startups.presentation.main.vote;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.vote.VoteRepository;
import com.norbebex.african100startups.model.Vote;

import java.util.List;

public class VoteViewModel extends ViewModel {

  /**
   * Outlives any fragment that observes it; its last value decides whether getVotes reloads.
   */
  private MutableLiveData<Resource<List<Vote>>> votesLiveData = new MutableLiveData<>();
  private VoteRepository voteRepository;

  public VoteViewModel(ApiService apiService, SessionStore sessionStore, A1SDatabase database, AppExecutors appExecutors) {
    voteRepository = new VoteRepository(apiService, sessionStore);
  }

  // Reloads after a failure or when nothing is cached; otherwise re-emits the current value.
  LiveData<Resource<List<Vote>>> getVotes() {
    Resource<List<Vote>> existing = votesLiveData.getValue();
    if (existing != null) {
      switch (existing.status) {
        case CONNECTION_ERROR:
          refreshVotes();
          break;
        case ERROR:
          refreshVotes();
          break;
        case LOADING:
          // Setting the current value again notifies active observers once more without making a
          // new request.
          votesLiveData.setValue(existing);
          break;
        case SUCCESS:
          votesLiveData.setValue(existing);
          break;
      }
    } else {
      refreshVotes();
    }
    return votesLiveData;
  }

  public void refreshVotes() {
    // The repository's result is forwarded through resultObserver, which needs no lifecycle owner.
    voteRepository.loadStartups().observeForever(resultObserver);
  }

  Observer<Resource<List<Vote>>> resultObserver = new Observer<Resource<List<Vote>>>() {
    @Override
    public void onChanged(@Nullable Resource<List<Vote>> resource) {
      votesLiveData.setValue(resource);
    }
  };

  /**
   * The vote is sent as the string "1"; downvote sends "0" to the same repository method.
   */
  LiveData<Resource<Object>> upvote(String voteId) {
    return voteRepository.vote(voteId, "1");
  }

  LiveData<Resource<Object>> downvote(String voteId) {
    return voteRepository.vote(voteId, "0");
  }
}
