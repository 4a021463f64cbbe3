/*
 * Supplies pages and tab titles to a ViewPager from two parallel lists. addFragment appends to
 * both together, so a fragment and its title always share the same index.
 */
package com.norbebex.african100startups.presentation.main.meetings.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MeetingsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    public MeetingsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, which is the size of the fragment
        // list.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(String title, Fragment fragment){
        fragments.add(fragment);
        titles.add(title);
        // Notifies the attached pager that getCount has changed, so pages added after attachment
        // are shown.
        notifyDataSetChanged();
    }
}
