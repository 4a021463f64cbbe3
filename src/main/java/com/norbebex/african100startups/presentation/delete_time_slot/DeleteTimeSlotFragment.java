/*
 * Shows the slots to choose from in a tabbed ViewPager, one group per Agenda. The list arrives
 * through the fragment arguments and is read in onCreate. Views are bound in onCreateView, and the
 * pager adapter is created and filled in onActivityCreated. getSelectedSlots delegates to that
 * adapter, so it can only be used after onActivityCreated has run.
 */
package com.norbebex.african100startups.presentation.delete_time_slot;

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

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment.TimeSlotsDayPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeleteTimeSlotFragment extends Fragment {

    private TimeSlotsDayPagerAdapter pagerAdapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Read once in onCreate from the arguments bundle that newInstance filled.
     */
    private List<Agenda<Slot2>> slots;

    Unbinder unbinder;

    public static DeleteTimeSlotFragment newInstance(ArrayList<Agenda<Slot2>> listArrayList) {
        DeleteTimeSlotFragment fragment = new DeleteTimeSlotFragment();
        Bundle args = new Bundle();
        // onCreate reads the list back with this same key.
        args.putParcelableArrayList("TIME slots key", listArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            slots = getArguments().getParcelableArrayList("TIME slots key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pick_time_slot_fragment, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViewPager();

        // An empty list adds no groups, so the pager stays without pages.
        if (slots.size() > 0) {
            pagerAdapter.addGroups(slots);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setupViewPager() {
        // The tabs are linked to the pager before the adapter is set, so they follow the adapter
        // once it is attached.
        tabLayout.setupWithViewPager(viewPager);
        // Uses the child fragment manager, so the day pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new TimeSlotsDayPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tabLayout and viewPager. pagerAdapter and its selections stay.
        unbinder.unbind();
    }

    /**
     * The selection lives in the pager adapter. This just passes through its current list.
     */
    public List<Slot2> getSelectedSlots() {
        return pagerAdapter.getSelectedTimeSlots();
    }
}
