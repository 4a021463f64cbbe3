/*
 * Binds DeleteTimeSlotFragment's tab layout and view pager fields from its inflated view, and
 * clears them again in unbind().
 */
package com.norbebex.african100startups.presentation.delete_time_slot;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class DeleteTimeSlotFragment_ViewBinding implements Unbinder {
  private DeleteTimeSlotFragment target;

  public DeleteTimeSlotFragment_ViewBinding(DeleteTimeSlotFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Throws if the layout has no view_pager view of type ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeleteTimeSlotFragment target = this.target;
    // A second unbind() throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
