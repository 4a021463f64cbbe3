/*
 * Displays the user's calendar as a sectioned list, one section per Agenda delivered by the view
 * model. onCreateView inflates the layout and binds calenderRecycler. onActivityCreated then
 * injects viewModelFactory and picasso, obtains the CalenderViewModel, creates the adapter,
 * configures the recycler and starts observing the calendar data. Injection has to come first,
 * because the view model lookup needs the injected factory. Each delivered Resource goes through a
 * FragmentResultHandler, whose onSuccess appends sections, and onDestroyView releases the bound
 * views.
 */
package com.norbebex.african100startups.presentation.main.calender;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.di.calender.FragmentComponent;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.ScheduleItem;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.calender.adapter.CalenderSection;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class CalenderFragment extends BaseMainFragment {

  @BindView(R.id.calender_recycler)
  RecyclerView calenderRecycler;

  @Inject
  ViewModelFactory viewModelFactory;
  @Inject
  Picasso picasso;

  private CalenderViewModel viewModel;
  // sectioned adapter: one section per agenda
  private SectionedRecyclerViewAdapter adapter;

  @Override public void onResume() {
    super.onResume();
    // Records an analytics profile event each time the fragment resumes, not just on first
    // display.
    ICAnalytics.getInstance().trackProfile("calender");
  }

  public static CalenderFragment newInstance() {
    return new CalenderFragment();
  }

  /**
   * Set in onCreateView and used in onDestroyView to clear calenderRecycler.
   */
  Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.calender_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Must run before the view model lookup below, since viewModelFactory and picasso stay null
    // until injected.
    FragmentComponent.builder()
      .appComponent(A1SApp.get(getActivity()).getAppComponent())
      .build()
      .inject(this);

    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(CalenderViewModel.class);

    // Created before setupRecycler, which attaches this adapter to the recycler.
    adapter = new SectionedRecyclerViewAdapter();

    setupRecycler();

    // With the fragment as lifecycle owner, updates arrive only while it is at least started, and
    // the observer is removed when it is destroyed.
    viewModel.getCalendarData()
      .observe(this, calendarObserver);
  }

  private void setupRecycler() {
    calenderRecycler.setAdapter(adapter);
    calenderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

    android.support.v7.widget.DefaultItemAnimator itemAnimator = new android.support.v7.widget.DefaultItemAnimator();
    // New rows animate in over 500 ms instead of the default add duration.
    itemAnimator.setAddDuration(500);

    calenderRecycler.setItemAnimator(itemAnimator);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public String getTitle() {
    return getString(R.string.nav_my_calender);
  }

  @Override public Integer getNavId() {
    return R.id.nav_my_calender;
  }

  Observer<Resource<List<Agenda<ScheduleItem>>>> calendarObserver
    = new Observer<Resource<List<Agenda<ScheduleItem>>>>() {
    FragmentResultHandler<List<Agenda<ScheduleItem>>> resultHandler
      = new FragmentResultHandler<List<Agenda<ScheduleItem>>>() {
      @Override public void onSuccess(List<Agenda<ScheduleItem>> resultData) {
        // Sections are appended and existing ones are never cleared, so a second success adds a
        // further set of sections after the first.
        for (int i = 0; i < resultData.size(); i++) {
          Agenda<ScheduleItem> item = resultData.get(i);

          // Every section gets the user's image from getUserImage together with the shared
          // Picasso instance.
          CalenderSection section = new CalenderSection(item, viewModel.getUserImage(), picasso);
          // addSection returns the tag that identifies the new section; for an agenda with 4
          // items, rows 0 to 3 of that section are then announced as inserted.
          String tag = adapter.addSection(section);

          adapter.notifyItemRangeInsertedInSection(tag, 0, item.getItems().size());
        }
      }

      @Override public void onRetry() {
        viewModel.getCalendarData();
      }
    };

    @Override public void onChanged(Resource<List<Agenda<ScheduleItem>>> resource) {
      // Hands each emitted resource to resultHandler together with fragmentManager and the
      // fragment's current root view.
      resultHandler.handleResource(resource, fragmentManager, getView());
    }
  };
}
