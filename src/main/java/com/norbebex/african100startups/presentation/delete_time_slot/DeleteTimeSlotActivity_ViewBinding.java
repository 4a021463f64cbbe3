/*
 * Wires DeleteTimeSlotActivity's toolbar and fragment container fields. It also routes clicks on
 * the back and pick_slots views to onViewClicked, which tells them apart by view id. The clicked
 * views are kept so unbind() can detach their listeners.
 */
package com.norbebex.african100startups.presentation.delete_time_slot;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class DeleteTimeSlotActivity_ViewBinding implements Unbinder {
  private DeleteTimeSlotActivity target;

  /**
   * Held only so unbind() can remove the click listener set on it.
   */
  private View backView;

  private View pickSlotsView;

  public DeleteTimeSlotActivity_ViewBinding(final DeleteTimeSlotActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. Double taps on pick_slots therefore start one submission, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_slots, "method 'onViewClicked'");
    pickSlotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteTimeSlotActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentContainer = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    pickSlotsView.setOnClickListener(null);
    pickSlotsView = null;
  }
}
