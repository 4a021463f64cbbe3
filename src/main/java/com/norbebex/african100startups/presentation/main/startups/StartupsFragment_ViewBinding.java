/*
 * Connects StartupsFragment's annotated fields to views in the inflated layout and sends clicks on
 * the country and industry frames to onViewClicked. The constructor looks up each view by id and
 * fails with a message naming the field if a required view is missing or of the wrong type. The
 * two frame views are kept so unbind can detach their click listeners. unbind then nulls every
 * bound field and may run only once.
 */
package com.norbebex.african100startups.presentation.main.startups;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class StartupsFragment_ViewBinding implements Unbinder {
  private StartupsFragment target;

  private View countryFrameView;
  private View industryFrameView;

  public StartupsFragment_ViewBinding(final StartupsFragment target, View source) {
    this.target = target;

    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
    // countryTv is bound from R.id.text, so the layout must keep that id.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'countryTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_frame, "field 'countryFrame' and method 'onViewClicked'");
    target.countryFrame = Utils.castView(view, R.id.country_frame, "field 'countryFrame'", FrameLayout.class);
    countryFrameView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just passed on,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industry_frame, "field 'industryFrame' and method 'onViewClicked'");
    target.industryFrame = Utils.castView(view, R.id.industry_frame, "field 'industryFrame'", FrameLayout.class);
    industryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartupsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupsRecycler = null;
    target.countryTv = null;
    target.countryFrame = null;
    target.industryTv = null;
    target.industryFrame = null;

    countryFrameView.setOnClickListener(null);
    countryFrameView = null;
    industryFrameView.setOnClickListener(null);
    industryFrameView = null;
  }
}
