/*
 * Lists incoming meeting requests grouped by agenda and lets the user accept or decline each one.
 * The parent fragment first supplies a MeetingRepository through setRepository. onActivityCreated
 * then injects the view model factory and Picasso, hands the repository to the view model and
 * starts observing the request list; each successful load adds one MeetingRequestSection per
 * agenda to a sectioned adapter. Each accept or decline call returns its own LiveData, which is
 * observed until success removes the row or an error resets the row's flag, and the observer then
 * detaches itself.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings;

import android.app.Activity;
import android.app.FragmentManager;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.di.meetings.RequestComponentBuilder;
import com.norbebex.african100startups.data.meetings.MeetingRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.adapter.MeetingRequestSection;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

public class MeetingRequestsFragment extends Fragment implements MeetingRequestSection.ActionListener {


    Unbinder binder;
    ViewModelFactory presenter;
    Picasso picasso;
    SectionedRecyclerViewAdapter sectionAdapter;
    private MeetingRequestsViewModel viewModel;
    @BindView(R.id.meetings_recycler)
    RecyclerView meetingsRecycler;
    private MeetingRepository repository;
    /**
     * This is the framework android.app manager taken from the host activity in onAttach; it is
     * passed to the result handler together with the root view.
     */
    private FragmentManager fragmentManager;

    public static MeetingRequestsFragment newInstance() {
        return new MeetingRequestsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = ((Activity)context).getFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.requested_meetings_fragment, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Created at construction, before viewModel and sectionAdapter are set, but the handler reads
     * them only when a value arrives, which happens after onActivityCreated.
     */
    Observer<Resource<List<Agenda<Slot>>>> requestsObserver = new Observer<Resource<List<Agenda<Slot>>>>() {

        FragmentResultHandler<List<Agenda<Slot>>> resultHandler = new FragmentResultHandler<List<Agenda<Slot>>>() {
            @Override
            public void onRetry() {
                viewModel.getRequests();
            }

            @Override
            public void onSuccess(List<Agenda<Slot>> data) {
                for (Agenda<Slot> agenda : data) {
                    // Each agenda becomes its own section, which receives Picasso, the user's
                    // image and this fragment as accept/decline listener. The returned id then
                    // announces that section's rows; for example, an agenda with 3 items inserts
                    // positions 0 to 2.
                    final String sectionId = sectionAdapter.addSection(new MeetingRequestSection(agenda , picasso, viewModel.getUserImage(), MeetingRequestsFragment.this));
                    sectionAdapter.notifyItemRangeInsertedInSection(sectionId, 0, agenda.getItems().size());
                }
            }
        };

        @Override
        public void onChanged(Resource<List<Agenda<Slot>>> agendaResource) {
            // FragmentResultHandler does the branching on the resource status and calls onSuccess
            // or onRetry; it receives the fragment manager and root view for its UI.
            resultHandler.handleResource(agendaResource, fragmentManager, getView());
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the ViewModelProviders call, because presenter stays null until
        // injection; the app component is reached through the parent fragment's activity.
        RequestComponentBuilder
                .builder()
                .appComponent((A1SApp.getApp(getParentFragment().getActivity())).getAppComponent())
                .build()
                .inject(this);
        // The factory builds the view model, and ViewModelProviders hands back the same instance
        // to this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, presenter).get(MeetingRequestsViewModel.class);
        // Must come before getRequests, which reads this repository.
        viewModel.setRepository(repository);
        viewModel.getRequests().observe(this, requestsObserver);
        // Creating the adapter after observe is registered still works, because LiveData only
        // delivers values once the fragment is started, and that happens after onActivityCreated.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        setupRecycler();
    }

    private void setupRecycler() {
        meetingsRecycler.setAdapter(sectionAdapter);
        meetingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Sections added by a successful load animate in over 400 ms.
        itemAnimator.setAddDuration(400);
        meetingsRecycler.setItemAnimator(itemAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onAccept(Slot model, MeetingRequestSection section, int pos) {
        // The profile id sent with the acceptance comes from the section's getNavId.
        final LiveData<Resource<Object>> result = viewModel.respondToRequest(model, section.getNavId());

        // Each tap registers a fresh observer, and the observer removes itself on a final status,
        // so observers do not pile up on finished results.
        result.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                switch (resource.status) {
                    case SUCCESS:
                        // removeMeeting returns the row's position inside the section, so only
                        // that row's removal is animated.
                        final int position = section.removeMeeting(model);
                        sectionAdapter.notifyItemRemovedFromSection(section, position);
                        result.removeObservers(MeetingRequestsFragment.this);
                        break;
                    case ERROR:
                    case CONNECTION_ERROR:
                        // On failure, the slot's accepted flag is set back to false and the row
                        // is rebound to show the button again.
                        section.setAccepted(false, model.getSlotId());
                        sectionAdapter.notifyDataSetChanged();
                        result.removeObservers(MeetingRequestsFragment.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDecline(Slot model, MeetingRequestSection section, int pos) {
        // Decline sends only the slot id. The result is handled the same way as accept, resetting
        // the declined flag on failure.
        final LiveData<Resource<Object>> result = viewModel.cancelRequest(model.getSlotId());
        result.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                switch (resource.status) {
                    case SUCCESS:
                        final int position = section.removeMeeting(model);
                        sectionAdapter.notifyItemRemovedFromSection(section, position);
                        result.removeObservers(MeetingRequestsFragment.this);
                        break;
                    case ERROR:
                    case CONNECTION_ERROR:
                        section.setDeclined(false, model.getSlotId());
                        sectionAdapter.notifyDataSetChanged();
                        result.removeObservers(MeetingRequestsFragment.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The parent calls this before this fragment's activity is created; onActivityCreated passes
     * it on to the view model.
     */
    public void setRepository(MeetingRepository repository) {
        this.repository = repository;
    }
}
