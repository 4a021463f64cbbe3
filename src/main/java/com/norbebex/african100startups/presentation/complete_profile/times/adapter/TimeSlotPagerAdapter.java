/*
 * Pages one AddTimeSlotPagerFragment per Day and titles each page with the day's display date.
 * setDays replaces days and fragments together, so fragment i always belongs to day i.
 * getAvailableDates asks each page for its AvailableDate in that same order. Until setDays is
 * called both lists are empty and the pager shows no pages.
 */
package com.norbebex.african100startups.presentation.complete_profile.times.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.norbebex.african100startups.model.AvailableDate;
import com.norbebex.african100startups.model.Day;
import com.norbebex.african100startups.presentation.complete_profile.times.AddTimeSlotPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Day> days = new ArrayList<>();
    /**
     * Kept the same length as days. The pager indexes into this list by position.
     */
    private ArrayList<AddTimeSlotPagerFragment> fragments = new ArrayList<>();

    public TimeSlotPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment built in setDays rather than creating one here.
        return fragments.get(position);
    }

    /**
     * After recreation the pager shows the pages that the fragment manager restored, not the ones
     * built here, so the page shown takes its day's place in fragments.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        fragments.set(position, (AddTimeSlotPagerFragment) super.instantiateItem(container, position));
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the day at the same position as the page.
        return days.get(position).getDisplayDate();
    }

    private ArrayList<AddTimeSlotPagerFragment> buildFragments() {
        ArrayList<AddTimeSlotPagerFragment> fragments = new ArrayList<>();

        for (Day day : days) {
            fragments.add(AddTimeSlotPagerFragment.newInstance(day));
        }

        return fragments;
    }

    /**
     * Returns one AvailableDate per page, in day order. The result is empty when no days have been
     * set.
     */
    public ArrayList<AvailableDate> getAvailableDates() {
        ArrayList<AvailableDate> availableDates = new ArrayList<>();
        for (AddTimeSlotPagerFragment fragment : fragments) {
            availableDates.add(fragment.buildDaySlot());
        }

        return availableDates;
    }

    public void setDays(List<Day> days) {
        // Copies the incoming list, so later changes to the caller's list do not alter getCount().
        this.days = new ArrayList<>(days);
        // Fragments are rebuilt from the new days before notifyDataSetChanged() runs.
        this.fragments = buildFragments();
        notifyDataSetChanged();
    }
}
