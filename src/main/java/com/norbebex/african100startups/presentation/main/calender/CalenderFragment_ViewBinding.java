/*
 * Finds calender_recycler in the fragment's layout and stores it in calenderRecycler, failing if
 * the view is missing or is not a RecyclerView. unbind nulls that field and its own target
 * reference, and a second call throws.
 */
package com.norbebex.african100startups.presentation.main.calender;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
    this.target = target;

    target.calenderRecycler = Utils.findRequiredViewAsType(source, R.id.calender_recycler, "field 'calenderRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calenderRecycler = null;
  }
}
