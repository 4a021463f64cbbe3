/*
 * Binds the five views of one time-slot row to the row holder's fields. Binding happens in the
 * constructor, and unbind() clears the fields again.
 */
package com.norbebex.african100startups.presentation.complete_profile.times.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AddTimeSlotAdapter$AddTimeSlotAdapterViewHolder_ViewBinding implements Unbinder {
  private AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target;

  public AddTimeSlotAdapter$AddTimeSlotAdapterViewHolder_ViewBinding(AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws if the layout has no view with this id. The quoted field name
    // is used in that error message.
    target.fromView = Utils.findRequiredView(source, R.id.from_view, "field 'fromView'");
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_time_tv, "field 'fromTv'", TextView.class);
    target.toView = Utils.findRequiredView(source, R.id.to_view, "field 'toView'");
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_time_tv, "field 'toTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
  }

  @Override
  public void unbind() {
    AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder target = this.target;
    // A second unbind() call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the row's view references, so the holder no longer keeps the
    // inflated row alive.
    target.fromView = null;
    target.fromTv = null;
    target.toView = null;
    target.toTv = null;
    target.deleteBtn = null;
  }
}
