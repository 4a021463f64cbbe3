/*
 * Looks up the investor screen's recycler, two labels and two filter frames in the inflated view
 * and assigns them to the fragment's fields, failing on a missing or mistyped view. Both frames
 * get a debouncing click listener that forwards to onViewClicked, which tells them apart by view
 * id. unbind, allowed once, nulls the fields and detaches both listeners.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InvestorsFragment_ViewBinding implements Unbinder {
  private InvestorsFragment target;

  /**
   * The frames are kept here so unbind can remove the listeners set on them.
   */
  private View countryFrameView;

  private View industryFrameView;

  public InvestorsFragment_ViewBinding(final InvestorsFragment target, View source) {
    this.target = target;

    target.investorsRecycler = Utils.findRequiredViewAsType(source, R.id.investors_recycler, "field 'investorsRecycler'", RecyclerView.class);
    // countryTv is bound to the view with id text.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'countryTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.country_frame, "field 'countryFrame' and method 'onViewClicked'");
    target.countryFrame = Utils.castView(view, R.id.country_frame, "field 'countryFrame'", FrameLayout.class);
    countryFrameView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industry_frame, "field 'industryFrame' and method 'onViewClicked'");
    target.industryFrame = Utils.castView(view, R.id.industry_frame, "field 'industryFrame'", FrameLayout.class);
    industryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvestorsFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorsRecycler = null;
    target.countryTv = null;
    target.countryFrame = null;
    target.industryTv = null;
    target.industryFrame = null;

    // Detaching the listeners stops them from calling into the fragment after unbind.
    countryFrameView.setOnClickListener(null);
    countryFrameView = null;
    industryFrameView.setOnClickListener(null);
    industryFrameView = null;
  }
}
