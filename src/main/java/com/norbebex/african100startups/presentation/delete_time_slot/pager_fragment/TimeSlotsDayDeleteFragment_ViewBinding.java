/*
 * Finds the required time_slots_rv view in the inflated layout, checks that it is a RecyclerView,
 * and assigns it to the fragment; unbind clears that field again.
 */
package com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class TimeSlotsDayDeleteFragment_ViewBinding implements Unbinder {
  private TimeSlotsDayDeleteFragment target;

  public TimeSlotsDayDeleteFragment_ViewBinding(TimeSlotsDayDeleteFragment target, View source) {
    this.target = target;

    target.timeSlotsRv = Utils.findRequiredViewAsType(source, R.id.time_slots_rv, "field 'timeSlotsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSlotsDayDeleteFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotsRv = null;
  }
}
