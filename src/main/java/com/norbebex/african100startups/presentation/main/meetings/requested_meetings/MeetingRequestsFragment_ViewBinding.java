/*
 * Binds MeetingRequestsFragment's meetingsRecycler to the R.id.meetings_recycler view of a layout
 * and clears it on unbind. The binding keeps its target only until the first unbind, so a second
 * call throws IllegalStateException instead of running again.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class MeetingRequestsFragment_ViewBinding implements Unbinder {
  private MeetingRequestsFragment target;

  @UiThread
  public MeetingRequestsFragment_ViewBinding(MeetingRequestsFragment target, View source) {
    this.target = target;

    // The view must exist and be a RecyclerView; the quoted text names the field in the error
    // otherwise.
    target.meetingsRecycler = Utils.findRequiredViewAsType(source, R.id.meetings_recycler, "field 'meetingsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingsRecycler = null;
  }
}
