/*
 * Binds a CalenderSection.SectionViewHolder's date text field to the view with id date_tv in its
 * header view, and unbind() clears it.
 */
package com.norbebex.african100startups.presentation.main.calender.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class CalenderSection$SectionViewHolder_ViewBinding implements Unbinder {
  private CalenderSection.SectionViewHolder target;

  public CalenderSection$SectionViewHolder_ViewBinding(CalenderSection.SectionViewHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CalenderSection.SectionViewHolder target = this.target;
    // Clearing target before the fields means a second unbind() call finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
