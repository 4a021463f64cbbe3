/*
 * Wires AddTimeSlotFragment's views and click handlers for ButterKnife. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches debouncing listeners.
 * Back and confirm taps go to onViewClicked; next and done taps go to onViewclick.
 * ButterKnife.bind in onCreateView creates this object, and unbind, called from onDestroyView,
 * reverses everything it set.
 */
package com.norbebex.african100startups.presentation.complete_profile.times;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AddTimeSlotFragment_ViewBinding implements Unbinder {
  private AddTimeSlotFragment target;

  private View backView;

  private View confirmInterestsView;

  private View nextBtnView;

  private View doneBtnView;

  public AddTimeSlotFragment_ViewBinding(final AddTimeSlotFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has a different type. The string names the
    // field in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.timeShowCase = Utils.findRequiredViewAsType(source, R.id.time_show_case, "field 'timeShowCase'", FrameLayout.class);
    target.dateShowCase = Utils.findRequiredViewAsType(source, R.id.date_show_case, "field 'dateShowCase'", FrameLayout.class);
    target.showCaseContainer = Utils.findRequiredViewAsType(source, R.id.show_case_container, "field 'showCaseContainer'", FrameLayout.class);
    // Each clickable view is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap delivers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_interests, "method 'onViewClicked'");
    confirmInterestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewclick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewclick'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddTimeSlotFragment target = this.target;
    // A second unbind throws, so each bind must be matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.timeShowCase = null;
    target.dateShowCase = null;
    target.showCaseContainer = null;

    // Detaching the listeners stops the views from holding a reference to the fragment once its
    // view is destroyed.
    backView.setOnClickListener(null);
    backView = null;
    confirmInterestsView.setOnClickListener(null);
    confirmInterestsView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
