/*
 * Gives a view pager one page per day group. Each page is a TimeSlotsDayDeleteFragment built from
 * that group's slots, and its title is the group's relative date. addGroups appends groups.
 * getSelectedTimeSlots merges the picks from every fragment that getItem has created.
 */
package com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsDayPagerAdapter extends FragmentPagerAdapter {
    private List<Agenda<Slot2>> groups = new ArrayList<>();
    private List<TimeSlotsDayDeleteFragment> fragments = new ArrayList<>();
    private Context context;

    public TimeSlotsDayPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is computed from the group at the same position as the page, so groups and
        // pages must stay in the same order.
        return groups.get(position).getRelativeDate(context);
    }

    @Override
    public Fragment getItem(int position) {
        // The cast needs getItems to return an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        TimeSlotsDayDeleteFragment timeSlotsDayDeleteFragment = TimeSlotsDayDeleteFragment.newInstance((ArrayList<Slot2>) groups.get(position).getItems());
        // Only fragments created through this method are tracked, and they are the only sources
        // getSelectedTimeSlots reads from.
        fragments.add(timeSlotsDayDeleteFragment);
        return timeSlotsDayDeleteFragment;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    public void addGroups(List<Agenda<Slot2>> agenda) {
        // Groups are appended without notifying the pager, though getCount reports the new size
        // straight away.
        groups.addAll(agenda);
    }

    public List<Slot2> getSelectedTimeSlots() {
        List<Slot2> selectedTimeSlots = new ArrayList<>();
        // The result lists slots in the order the fragments were created, with each fragment's
        // picks in its own display order.
        for (TimeSlotsDayDeleteFragment f : fragments) {
            selectedTimeSlots.addAll(f.getSelectedTimeSlots());
        }

        return selectedTimeSlots;
    }

}
