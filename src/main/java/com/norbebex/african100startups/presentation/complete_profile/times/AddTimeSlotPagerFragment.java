/*
 * Shows one tab page: the time ranges chosen for a single event day. The Day arrives in the
 * arguments Bundle, so it survives re-creation. The range list is created in onCreate and handed
 * to the adapter, and the add button appends a new range through that adapter. The parent reads
 * the page with buildDaySlot, which wraps that same list with the day's id.
 */
package com.norbebex.african100startups.presentation.complete_profile.times;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.AvailableDate;
import com.norbebex.african100startups.model.Day;
import com.norbebex.african100startups.model.OpeningHours;
import com.norbebex.african100startups.presentation.complete_profile.times.adapter.AddTimeSlotAdapter;

import java.util.ArrayList;

import android.support.v7.widget.DefaultItemAnimator;

public class AddTimeSlotPagerFragment extends Fragment {

    public static AddTimeSlotPagerFragment newInstance(Day eventDate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("eventDate", eventDate);
        AddTimeSlotPagerFragment fragment = new AddTimeSlotPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.time_slots_rv)
    RecyclerView timeSlotsRv;

    /**
     * Set in onCreate, but buildDaySlot reads the arguments again instead of this field.
     */
    Day eventDate;

    /**
     * Replaced in onCreate. The adapter and buildDaySlot must share that one instance, so
     * reassigning it elsewhere would split them.
     */
    ArrayList<OpeningHours> timeSlots = new ArrayList<>();
    AddTimeSlotAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeSlots = new ArrayList<>();
        // The adapter is built on this exact list instance, and buildDaySlot returns the same
        // instance.
        adapter = new AddTimeSlotAdapter(timeSlots);
        // Needs the Bundle set by newInstance; a fragment created any other way has no arguments
        // here.
        eventDate = getArguments().getParcelable("eventDate");
    }

    Unbinder binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_add_time_slot, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so timeSlotsRv is set.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        timeSlotsRv.setAdapter(adapter);
        timeSlotsRv.setLayoutManager(new LinearLayoutManager(getContext()));

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Add and remove animations each take 500 ms.
        itemAnimator.setAddDuration(500);
        itemAnimator.setRemoveDuration(500);
        timeSlotsRv.setItemAnimator(itemAnimator);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * Hands over the list the adapter edits, with the Day's toString() as the date id. A page the
     * pager has not created yet (never shown) hands over an empty list.
     */
    public AvailableDate buildDaySlot(){
        AvailableDate date = new AvailableDate();
        date.setDateId(getArguments().getParcelable("eventDate").toString());
        date.setAvailableTimes(timeSlots);
        return date;
    }

    @OnClick(R.id.add_new_slot_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_new_slot_btn) {
            adapter.addItem(createEmptySlot());
        }
    }

    private OpeningHours createEmptySlot() {
        // Both times are 00:00, so a new range starts with its end equal to its start.
        return new OpeningHours("00:00", "00:00");
    }
}
