/*
 * Assigns MeetingsFragment's tabLayout and viewPager from the R.id.tab_layout and R.id.view_pager
 * views of a layout, and nulls both on unbind. The target reference is dropped on the first
 * unbind, so a repeated call throws IllegalStateException instead of clearing the fields a second
 * time.
 */
package com.norbebex.african100startups.presentation.main.meetings;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class MeetingsFragment_ViewBinding implements Unbinder {
  private MeetingsFragment target;

  @UiThread
  public MeetingsFragment_ViewBinding(MeetingsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Each lookup requires the view to exist with the given type; the quoted text names the
    // affected field in the error if it does not.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
