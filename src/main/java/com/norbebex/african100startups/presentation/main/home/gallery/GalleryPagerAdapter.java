/*
 * Feeds a view pager one image page per thumbnail. Each page fragment is built from that
 * thumbnail's image name. The list is kept by reference, so its size sets the page count.
 */
package com.norbebex.african100startups.presentation.main.home.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbebex.african100startups.model.Thumbnail;

import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    private List<Thumbnail> items;

    public GalleryPagerAdapter(FragmentManager fm, List<Thumbnail> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used straight as the list index, so page 0 shows the first thumbnail's
        // image.
        return GalleryPagerFragment.newInstance(items.get(position).getImage());
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
