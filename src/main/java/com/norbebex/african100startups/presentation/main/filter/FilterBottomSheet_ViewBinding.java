/*
 * Butter Knife view binding for the filter sheet: it looks up the title and list views by id and
 * wires the done button to onDoneClick. unbind nulls the view fields, removes the button's click
 * listener and drops its reference; calling it twice throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class FilterBottomSheet_ViewBinding implements Unbinder {
  private FilterBottomSheet target;

  private View doneButton;

  public FilterBottomSheet_ViewBinding(final FilterBottomSheet target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onDoneClick'");
    doneButton = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap calls onDoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;

    // The listener is detached before the reference is dropped so the button no longer calls into
    // the fragment.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
