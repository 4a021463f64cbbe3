/*
 * ButterKnife binding for the date header holder: the constructor finds the required date text
 * view in the header layout and assigns it to the holder, and unbind clears that reference.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class MeetingSection$SectionViewHolder_ViewBinding implements Unbinder {
  private MeetingSection.SectionViewHolder target;

  public MeetingSection$SectionViewHolder_ViewBinding(MeetingSection.SectionViewHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingSection.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.dateTv = null;
  }
}
