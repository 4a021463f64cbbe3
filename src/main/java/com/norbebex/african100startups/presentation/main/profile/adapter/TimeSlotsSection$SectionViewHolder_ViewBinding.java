/*
 * Binds the date TextView of a section header layout into a SectionViewHolder and clears it again;
 * the field can be read only after the constructor runs, and unbind may run only once.
 */
package com.norbebex.african100startups.presentation.main.profile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class TimeSlotsSection$SectionViewHolder_ViewBinding implements Unbinder {
  private TimeSlotsSection.SectionViewHolder target;

  public TimeSlotsSection$SectionViewHolder_ViewBinding(TimeSlotsSection.SectionViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout has no date_tv view or that view is not a TextView.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeSlotsSection.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
