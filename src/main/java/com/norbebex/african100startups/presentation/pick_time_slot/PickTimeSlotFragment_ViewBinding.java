/*
 * Looks up the tab layout and view pager by id and stores them in the fragment's fields when it
 * binds its inflated view. Unbind sets both fields back to null, and because target is cleared
 * first, a second unbind throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.pick_time_slot;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PickTimeSlotFragment_ViewBinding implements Unbinder {
  private PickTimeSlotFragment target;

  public PickTimeSlotFragment_ViewBinding(PickTimeSlotFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PickTimeSlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
