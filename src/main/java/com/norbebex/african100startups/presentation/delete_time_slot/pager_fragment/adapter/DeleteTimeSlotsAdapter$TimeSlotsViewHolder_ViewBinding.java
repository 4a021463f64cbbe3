/*
 * Looks up the holder's text view and background frame by the ids text and interests_frame and
 * assigns them to the holder, failing if either view is missing or has the wrong type. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class DeleteTimeSlotsAdapter$TimeSlotsViewHolder_ViewBinding implements Unbinder {
  private DeleteTimeSlotsAdapter.TimeSlotsViewHolder target;

  public DeleteTimeSlotsAdapter$TimeSlotsViewHolder_ViewBinding(
      DeleteTimeSlotsAdapter.TimeSlotsViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.interests_frame, "field 'bgView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeleteTimeSlotsAdapter.TimeSlotsViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.bgView = null;
  }
}
