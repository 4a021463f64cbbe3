/*
 * Shows one day's time slots as tags laid out up to three per row and reports which ones the user
 * picked. newInstance puts the slot list into the fragment arguments, and onCreate reads it back
 * into timeSlots. onCreateView inflates the layout and binds timeSlotsRv. onViewCreated then
 * builds the adapter and fills it from timeSlots. getSelectedTimeSlots asks the adapter for the
 * current picks, and onDestroyView releases the view bindings.
 */
package com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment;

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
import com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment.adapter.DeleteTimeSlotsAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.DefaultItemAnimator;

public class TimeSlotsDayDeleteFragment extends Fragment {

    @BindView(R.id.time_slots_rv)
    RecyclerView timeSlotsRv;

    private List<Slot2> timeSlots;
    private DeleteTimeSlotsAdapter adapter;
    Unbinder unbinder;

    /**
     * newInstance and onCreate must use the same "time slot key" string, or timeSlots stays null
     * after creation.
     */
    public static TimeSlotsDayDeleteFragment newInstance(ArrayList<Slot2> slot2s){
        TimeSlotsDayDeleteFragment fragment = new TimeSlotsDayDeleteFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("time slot key", slot2s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeSlots = getArguments().getParcelableArrayList("time slot key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_time_slot_day, container, false);
        // Binding needs the inflated view, so it runs after inflation; the Unbinder is kept so
        // onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreate because timeSlotsRv is only bound once onCreateView
        // has returned.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Rows hold at most three slots, aligned left, and measure themselves to their content.
        flowLayoutManager.maxItemsPerLine(3);
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        timeSlotsRv.setLayoutManager(flowLayoutManager);

        adapter = new DeleteTimeSlotsAdapter();
        // The adapter is attached before it is filled, so the insert notification from
        // addTimeSlots reaches this RecyclerView.
        timeSlotsRv.setAdapter(adapter);
        adapter.addTimeSlots(timeSlots);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New items animate in over 400 ms.
        itemAnimator.setAddDuration(400);
        timeSlotsRv.setItemAnimator(itemAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The adapter is only created in setupRecyclerView, so call this only after the fragment's
     * view has been created.
     */
    public List<Slot2> getSelectedTimeSlots() {
        return adapter.getSelectedTimeSlots();
    }


}
