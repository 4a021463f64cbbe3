/*
 * Links a TimeSlotsViewHolder's text label and background frame to the views with ids text and
 * interests_frame, failing with a message naming the field if either view is absent. unbind sets
 * both fields back to null and throws if it is called a second time.
 */
package com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class TimeSlotsAdapter$TimeSlotsViewHolder_ViewBinding implements Unbinder {
	private TimeSlotsAdapter.TimeSlotsViewHolder target;

	public TimeSlotsAdapter$TimeSlotsViewHolder_ViewBinding(TimeSlotsAdapter.TimeSlotsViewHolder target, View source) {
		this.target = target;

		target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
		target.bgView = Utils.findRequiredViewAsType(source, R.id.interests_frame, "field 'bgView'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		TimeSlotsAdapter.TimeSlotsViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.text = null;
		target.bgView = null;
	}
}
