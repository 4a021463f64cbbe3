/*
 * Shows one day's time slots as a left-aligned flow of tags in a RecyclerView and reports a tapped
 * slot to the parent fragment. The slot list and page id travel through the arguments bundle and
 * are read in onCreate. They then feed a TimeSlotsAdapter that is built once the view exists. The
 * parent listener is resolved in onAttach, which runs before the view callbacks, so the adapter
 * receives it already set. The parent can also ask this page to drop a selection that belongs to a
 * different slot.
 */
package com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.adapter.TimeSlotsAdapter;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsDayFragment extends Fragment {
    private static final String TIME_SLOT_KEY = "time slot key";
    private static final String PAGE_ID_KEY = "page id key";

    @BindView(R.id.time_slots_rv)
    RecyclerView timeSlotsRv;
    Unbinder unbinder;
    private List<Slot2> timeSlots;
    private String pageId;
    private OnTimeSlotSelectListener listener;
    private TimeSlotsAdapter adapter;

    /**
     * The framework recreates fragments through this empty constructor and then restores the
     * arguments bundle, so any state has to go in through newInstance.
     */
    public TimeSlotsDayFragment() {
    }

    /**
     * Puts the slots and page id into the arguments so they survive recreation; the slots
     * therefore have to be Parcelable.
     */
    public static TimeSlotsDayFragment newInstance(ArrayList<Slot2> timeSlots, String pageId) {
        TimeSlotsDayFragment fragment = new TimeSlotsDayFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TIME_SLOT_KEY, timeSlots);
        args.putString(PAGE_ID_KEY, pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeSlots = getArguments().getParcelableArrayList(TIME_SLOT_KEY);
            pageId = getArguments().getString(PAGE_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_time_slot_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * The parent fragment, not the activity, must implement OnTimeSlotSelectListener; otherwise
     * attaching fails with a ClassCastException.
     */
    private void attachListener() {
        if (getParentFragment() instanceof OnTimeSlotSelectListener) {
            listener = (OnTimeSlotSelectListener) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnTimeSlotDeleteListener");
        }
    }

    private void setupRecyclerView() {
        FlowLayoutManager manager = new FlowLayoutManager();
        // Fits at most three slots per row, starting from the left, and auto-measure lets the list
        // size itself to its content.
        manager.maxItemsPerLine(3);
        manager.setAutoMeasureEnabled(true);
        manager.setAlignment(com.xiaofeng.flowlayoutmanager.Alignment.LEFT);
        timeSlotsRv.setLayoutManager(manager);

        adapter = new TimeSlotsAdapter(listener, pageId);
        timeSlotsRv.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300L);
        timeSlotsRv.setItemAnimator(animator);
        // The slots are added only after the adapter and the 300 ms add animator are set, so their
        // insertion is animated.
        adapter.addSlots(timeSlots);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references because the fragment can outlive its view; the
        // Unbinder throws if it is unbound twice.
        unbinder.unbind();
    }

    // Deselects this page's slot unless it is the given one.
    public void clearSelectionExcept(String slotId) {
        // Relies on the adapter that setupRecyclerView creates in onViewCreated.
        adapter.clearStaleSelection(slotId);
    }

    public interface OnTimeSlotSelectListener {
        void onTimeSlotSelected(String timeSlotId, String pageId);
    }
}
