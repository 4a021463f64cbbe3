/*
 * Looks up the text view and the background frame of a time-slot item layout and assigns them to a
 * TimeSlotsViewHolder. Unbind later nulls both fields, so the holder no longer points at the
 * views.
 */
package com.norbebex.african100startups.presentation.main.profile.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class TimeSlotsSection$TimeSlotsViewHolder_ViewBinding implements Unbinder {
  private TimeSlotsSection.TimeSlotsViewHolder target;

  public TimeSlotsSection$TimeSlotsViewHolder_ViewBinding(
      TimeSlotsSection.TimeSlotsViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // bgView comes from the interests_frame ID, so the item layout must contain a FrameLayout with
    // that ID.
    target.bgView = Utils.findRequiredViewAsType(source, R.id.interests_frame, "field 'bgView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TimeSlotsSection.TimeSlotsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.bgView = null;
  }
}
