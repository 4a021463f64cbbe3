/*
 * Shows meetings grouped into sections in a RecyclerView and appends new meetings as they arrive.
 * Once the activity exists, it injects its dependencies, hands the repository to the view model
 * and builds the adapter. It then subscribes twice: the initial list becomes one MeetingSection
 * per agenda, and each TrackSession event joins the section tagged with its track id or starts a
 * new one. Views are bound in onCreateView and released through the ButterKnife unbinder in
 * onDestroyView.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings;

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

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.category.CategoryRepository;
import com.norbebex.african100startups.di.meetings.DaggerUserMeetingsComponent;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Meeting;
import com.norbebex.african100startups.model.TrackSession;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.adapter.MeetingSection;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class UserMeetingsFragment extends BaseMainFragment {

    @BindView(R.id.meetings_recycler)
    RecyclerView meetingsRecycler;

    /**
     * Created in onActivityCreated, so it is null between onCreateView and that call.
     */
    SectionedRecyclerViewAdapter adapter;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Picasso picasso;

    private UserMeetingsViewModel viewModel;
    /**
     * Stays null unless setMeetingRepository is called before onActivityCreated passes it to the
     * view model.
     */
    private CategoryRepository meetingRepository;
    Unbinder unbinder;

    public static UserMeetingsFragment newInstance() {
        return new UserMeetingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_meetings_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because viewModelFactory and picasso are used below. The app
        // component is reached through the parent fragment's activity, so this fragment only works
        // when nested inside another fragment.
        DaggerUserMeetingsComponent.builder()
                .appComponent(A1SApp.getApp(getParentFragment().getActivity()).getAppComponent())
                .build().inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserMeetingsViewModel.class);
        // Must come before getMeetings, which asks this repository for data.
        viewModel.setMeetingRepository(meetingRepository);

        // Created before either observer is registered, because both callbacks write to it.
        adapter = new SectionedRecyclerViewAdapter();
        setupRecycler();

        // The initial list is observed with the fragment as its owner, while meeting events use
        // the view's lifecycle owner.
        viewModel.getMeetings().observe(this,meetingsObserver);
        viewModel.getMeetingEvents().observe(getViewLifecycleOwner(), new Observer<TrackSession>() {
            @Override
            public void onChanged(TrackSession trackSession) {
                // Add the meeting to its existing section, or create a new section for it
                Section section = adapter.getSection(trackSession.getTrackId());
                if(section != null){
                   MeetingSection meetingSection = (MeetingSection)section;
                   meetingSection.addMeeting(trackSession);
                   adapter.notifyDataSetChanged();
                }
                else{
                    List meetings = new ArrayList<>();
                    meetings.add(trackSession);
                    // The new section is tagged with the track id, so the next event for the same
                    // track finds it through getSection.
                    Agenda agenda = new Agenda<>(String.valueOf(new Random().nextInt()),trackSession.getTrackId(), meetings);
                    MeetingSection meetingSection = new MeetingSection(agenda,picasso,viewModel.getCurrentUserImage());
                    adapter.addSection(trackSession.getTrackId(), meetingSection);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void setupRecycler() {
        meetingsRecycler.setAdapter(adapter);
        meetingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New rows animate in over 400 ms instead of the animator's default add duration.
        itemAnimator.setAddDuration(400);

        meetingsRecycler.setItemAnimator(itemAnimator);
    }

    /**
     * Each emitted Resource goes to resultHandler.handleResource together with the fragment
     * manager and the root view.
     */
    Observer<Resource<List<Agenda<Meeting>>>> meetingsObserver = new Observer<Resource<List<Agenda<Meeting>>>>() {

        FragmentResultHandler<List<Agenda<Meeting>>> resultHandler = new FragmentResultHandler<List<Agenda<Meeting>>>(){
            @Override
            public void onRetry() {
              viewModel.getMeetings();
            }

            @Override
            public void onSuccess(List<Agenda<Meeting>> data) {
                // Sections are appended in list order and tagged by agenda date. For example, an
                // agenda with 3 meetings adds one section and then notifies content positions 0 to
                // 2 within it.
                for(int i =0;i<data.size();i++){
                    Agenda<Meeting> agenda = data.get(i);
                    List<Meeting> meetings = agenda.getItems();
                    MeetingSection section = new MeetingSection(agenda,picasso,viewModel.getCurrentUserImage());
                    adapter.addSection(agenda.getDate(),section);
                    adapter.notifyItemRangeInsertedInSection(section,0,meetings.size());
                }
            }
        };

        @Override
        public void onChanged(Resource<List<Agenda<Meeting>>> agendas) {
            resultHandler.handleResource(agendas, fragmentManager, getView());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls meetingsRecycler; calling unbind again on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        // No title is supplied; getNavId below likewise returns null.
        return null;
    }

    @Override
    public Integer getNavId() {
        return null;
    }

    public void setMeetingRepository(CategoryRepository meetingRepository) {
        this.meetingRepository = meetingRepository;
    }
}
