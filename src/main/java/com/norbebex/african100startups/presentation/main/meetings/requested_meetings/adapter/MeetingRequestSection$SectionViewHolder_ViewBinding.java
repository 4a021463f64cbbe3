/*
 * Binds the header holder's single dateTv field to the date_tv view in source and clears it in
 * unbind; since the target is nulled first, any later unbind call throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class MeetingRequestSection$SectionViewHolder_ViewBinding implements Unbinder {
  private MeetingRequestSection.SectionViewHolder target;

  public MeetingRequestSection$SectionViewHolder_ViewBinding(MeetingRequestSection.SectionViewHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingRequestSection.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
