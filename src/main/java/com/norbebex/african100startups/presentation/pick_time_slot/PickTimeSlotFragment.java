/*
 * Loads the receiver's time slots grouped by day, shows one tab per group in a ViewPager and
 * relays slot selections up to the host activity. newInstance stores the receiver id in the
 * arguments, and onCreate reads it back. onAttach requires the host to implement the selection
 * listener. onActivityCreated builds the view model, sets up the pager and then observes the slot
 * LiveData, passing each successful result to the pager adapter. A selection coming from a day
 * page first updates the pager adapter and then reaches the host.
 */
package com.norbebex.african100startups.presentation.pick_time_slot;

import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.TimeSlotsPagerAdapter;

import java.util.List;

public class PickTimeSlotFragment extends Fragment implements TimeSlotsDayFragment.OnTimeSlotSelectListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private TimeSlotsPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    ViewModelFactory viewModelFactory;
    /**
     * This is the framework FragmentManager, not the support one, taken from the activity and
     * handed to the result handler.
     */
    FragmentManager fragmentManager;
    private PickTimeSlotViewModel viewModel;
    private String receiverId;
    private TimeSlotsDayFragment.OnTimeSlotSelectListener timeSlotListener;

    public static PickTimeSlotFragment newInstance(String receiverId) {

        Bundle args = new Bundle();
        args.putString("receiverIdKey", receiverId);
        PickTimeSlotFragment fragment = new PickTimeSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was created without arguments rather than through
        // newInstance.
        this.receiverId = getArguments() != null ? getArguments().getString("receiverIdKey") : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getActivity().getFragmentManager();
        attachListener(context);
    }

    //Obtain access to the listener in order to pass on time slot selected
    private void attachListener(Context context) {
        if (context instanceof TimeSlotsDayFragment.OnTimeSlotSelectListener) {
            timeSlotListener = (TimeSlotsDayFragment.OnTimeSlotSelectListener) context;
        } else {
            // Attaching to a host that lacks the listener fails immediately, so timeSlotListener
            // is non-null for the whole time the fragment is attached.
            throw new ClassCastException(context.toString() + " must implement OnTimeSlotDeleteListener");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pick_time_slot_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModelFactory = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
        // Scoping the provider to this fragment keeps one view model for the fragment across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickTimeSlotViewModel.class);
        // This must run before observing, because onSuccess uses pagerAdapter and would fail if it
        // were still null.
        setupViewPager();
        viewModel.getTimeSlots(receiverId).observe(this,
                new Observer<Resource<List<Agenda<Slot2>>>>() {
                    // One handler is created per observer and reused for every resource update
                    // that observer receives.
                    FragmentResultHandler<List<Agenda<Slot2>>> resultHandler = new FragmentResultHandler<List<Agenda<Slot2>>>() {
                        @Override
                        public void onRetry() {
                            // Requests the slots again for the same receiver id.
                            viewModel.getTimeSlots(receiverId);
                        }

                        @Override
                        public void onSuccess(List<Agenda<Slot2>> data) {
                            pagerAdapter.addGroups(data);
                            // Notifying after the groups are added makes the ViewPager and its
                            // tabs rebuild their pages from the new data.
                            pagerAdapter.notifyDataSetChanged();
                        }
                    };

                    @Override
                    public void onChanged(Resource<List<Agenda<Slot2>>> listResource) {
                        // The handler receives the framework fragment manager and the root view
                        // along with the resource, and picks its response from those.
                        resultHandler.handleResource(listResource, fragmentManager, getView());
                    }
                });
    }

    private void setupViewPager() {
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager keeps the day pages nested inside this fragment's lifecycle.
        pagerAdapter = new TimeSlotsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tabLayout and viewPager, so they must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onTimeSlotSelected(String slotId, String dayId) {
        //Pass on selection to pagerAdapter and to the attached listener
        pagerAdapter.propagateSelection(slotId);
        timeSlotListener.onTimeSlotSelected(slotId, dayId);
    }
}
