/*
 * Links TimeSlotsDayFragment's RecyclerView field to the view with id time_slots_rv, failing with
 * a message that names the field if that view is absent.
 */
package com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class TimeSlotsDayFragment_ViewBinding implements Unbinder {
	private TimeSlotsDayFragment target;

	public TimeSlotsDayFragment_ViewBinding(TimeSlotsDayFragment target, View source) {
		this.target = target;

		target.timeSlotsRv = Utils.findRequiredViewAsType(source, R.id.time_slots_rv, "field 'timeSlotsRv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		TimeSlotsDayFragment target = this.target;
		// Clearing target makes a second unbind throw instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.timeSlotsRv = null;
	}
}
