/*
 * ButterKnife binding for one page. It finds the required RecyclerView and the add button, and
 * forwards add-button taps through a debouncing listener to onViewClicked. unbind clears the field
 * and the listener, and throws if called a second time.
 */
package com.norbebex.african100startups.presentation.complete_profile.times;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AddTimeSlotPagerFragment_ViewBinding implements Unbinder {
  private AddTimeSlotPagerFragment target;

  private View addNewSlotBtnView;

  public AddTimeSlotPagerFragment_ViewBinding(final AddTimeSlotPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks time_slots_rv or that view is not a RecyclerView.
    target.timeSlotsRv = Utils.findRequiredViewAsType(source, R.id.time_slots_rv, "field 'timeSlotsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_new_slot_btn, "method 'onViewClicked'");
    addNewSlotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddTimeSlotPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlotsRv = null;

    addNewSlotBtnView.setOnClickListener(null);
    addNewSlotBtnView = null;
  }
}
