/*
 * Feeds a ViewPager one TimeSlotsDayFragment per agenda group and titles each page with that
 * group's relative date. Every fragment this adapter creates is remembered, so that a selection
 * made on one page can be pushed to all of them through propagateSelection.
 */
package com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsPagerAdapter extends FragmentPagerAdapter {
    private List<Agenda<Slot2>> groups = new ArrayList<>();
    private List<TimeSlotsDayFragment> fragments = new ArrayList<>();
    private Context context;

    public TimeSlotsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getRelativeDate(context);
    }

    // Page fragment
    @Override
    public Fragment getItem(int i) {
        // getItems must return an ArrayList at runtime or this cast throws a ClassCastException;
        // the group's id becomes the page id.
        TimeSlotsDayFragment fragment = TimeSlotsDayFragment.newInstance((ArrayList<Slot2>)
                groups.get(i).getItems(), groups.get(i).getId());
        // Records each fragment created here so that propagateSelection can reach it later.
        fragments.add(fragment);
        return fragment;
    }

    // Page count
    @Override
    public int getCount() {
        return groups.size();
    }

    public void addGroups(List<Agenda<Slot2>> list) {
        groups.addAll(list);
    }

    public void propagateSelection(String slotId) {
        for (TimeSlotsDayFragment fragment: fragments) {
            fragment.clearSelectionExcept(slotId);
        }
    }

}
