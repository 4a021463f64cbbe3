/*
 * Shows startups the user can vote on, lets them cast or withdraw a vote, and opens a startup's
 * details on tap. The adapter is built once in onCreate and attached to the recycler each time the
 * view is created. The VoteViewModel is obtained in onActivityCreated, after the view exists,
 * because the retry snackbar needs getView(). List updates reach the adapter through
 * votesObserver, while each vote click observes its own request and, once it ends, removes that
 * startup from the list.
 */
package com.norbebex.african100startups.presentation.main.vote;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.Vote;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.african100startups.presentation.main.vote.adapter.StartupVoteAdapter;
import com.norbebex.african100startups.util.SnackbarHelper;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

public class VoteFragment extends BaseMainFragment implements StartupVoteAdapter.VoteListener {

  @BindView(R.id.startups_recycler)
  RecyclerView startupsRecycler;
  private StartupVoteAdapter adapter;
  /**
   * Set in onCreateView and released in onDestroyView, so bound view fields are valid only between
   * those two calls.
   */
  Unbinder unbinder;
  /**
   * Its retry action calls getVotes, which reloads because the last stored status is
   * CONNECTION_ERROR.
   */
  private Snackbar connectionSnackbar;
  private VoteViewModel viewModel;
  private ViewModelFactory viewModelFactory;

  public static VoteFragment newInstance() {
    VoteFragment fragment = new VoteFragment();
    return fragment;
  }

  @Override
  public Integer getNavId() {
    return R.id.nav_vote;
  }

  @Override
  public String getTitle() {
    return getString(R.string.nav_vote_for_startups);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The factory builds view models from the app component's dependencies and must be set before
    // onActivityCreated uses it.
    viewModelFactory = A1SApp.get(getActivity()).getAppComponent().getViewModelFactory();
    adapter = new StartupVoteAdapter(A1SApp.get(getActivity()).getAppComponent().getPicasso(),
        this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.vote_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupRecycler();
  }

  private void setupRecycler() {
    startupsRecycler.setAdapter(adapter);
    startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    DefaultItemAnimator animator = new DefaultItemAnimator();
    // New rows animate in over 400 ms instead of the default add duration.
    animator.setAddDuration(400);
    startupsRecycler.setItemAnimator(animator);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to this fragment, so a recreated view gets the same view model and its cached list
    // instead of a new load.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(VoteViewModel.class);
    connectionSnackbar = SnackbarHelper
        .makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewModel.getVotes();
          }
        });
    viewModel.getVotes()
        .observe(VoteFragment.this, votesObserver);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * A LOADING status returns before hideLoading, so the dialog stays up; every other status hides
   * it once handled. One LoadingDialogController is shared by all updates of this observer.
   */
  Observer<Resource<List<Vote>>> votesObserver = new Observer<Resource<List<Vote>>>() {
    LoadingDialogController loadingIndicator = new LoadingDialogController();

    @Override
    public void onChanged(@Nullable Resource<List<Vote>> resource) {
      switch (resource.status) {
        case LOADING:
          loadingIndicator.showLoading(fragmentManager);
          return;
        case SUCCESS:
          adapter.setStartups(resource.data);
          break;
        case ERROR:
          Snackbar.make(getView(), resource.message, Snackbar.LENGTH_SHORT).show();
          break;
        case CONNECTION_ERROR:
          connectionSnackbar.show();
          break;
      }
      loadingIndicator.hideLoading();
    }
  };

  @Override
  public void onStartupClick(Startup startup) {
    Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
    // The receiving activity must read the startup under this exact key.
    intent.putExtra("Startup key", startup);
    startActivity(intent);
  }

  @Override
  public void onVote(final Vote vote) {
    // Toggles the vote: a startup already voted for is downvoted with value 0 and, on success,
    // marked not voted; otherwise it is upvoted with value 1 and marked voted. Each click observes
    // a new request with the fragment as owner.
    if (vote.isVote()) {
      viewModel.downvote(vote.getStartupId())
          .observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> result) {
              handleVoteResult(result, vote, false);
            }
          });
    } else {
      viewModel.upvote(vote.getStartupId())
          .observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> result) {
              handleVoteResult(result, vote, true);
            }
          });
    }
  }

  /**
   * A null or LOADING result is ignored until the request finishes. After SUCCESS, ERROR or
   * CONNECTION_ERROR alike, the startup is removed from the adapter and the whole list is redrawn.
   */
  private void handleVoteResult(Resource<Object> result, Vote vote, boolean isVote) {
    if (result == null) return;
    switch (result.status) {
      case LOADING:
        return;
      case SUCCESS:
        vote.setVote(isVote);
        break;
      case ERROR:
        Snackbar.make(getView(), result.message, Snackbar.LENGTH_SHORT).show();
        break;
      case CONNECTION_ERROR:
        Snackbar.make(getView(), getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show();
        break;
    }
    adapter.removeVotedStartup(vote);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Records a "vote" screen view on each resume.
    ICAnalytics.getInstance().trackProfile("vote");
  }
}
