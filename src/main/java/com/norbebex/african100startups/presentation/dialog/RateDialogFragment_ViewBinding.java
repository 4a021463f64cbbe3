/*
 * Assigns the dialog's seven view fields from the inflated layout and routes clicks on
 * submit_button and close_rate to onViewClicked. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind nulls every field and listener, and it throws if
 * called twice.
 */
package com.norbebex.african100startups.presentation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View submitView;

  private View closeView;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.shortDesc = Utils.findRequiredViewAsType(source, R.id.short_desc, "field 'shortDesc'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    // The view is found once and then cast, because the same submit button serves both as the
    // rateButton field and as a click source.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'rateButton' and method 'onViewClicked'");
    target.rateButton = Utils.castView(view, R.id.submit_button, "field 'rateButton'", Button.class);
    submitView = view;
    // The debouncing listener drops a burst of rapid taps after the first, so onRated is not fired
    // twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    // close_rate has no field on the dialog; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.close_rate, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupName = null;
    target.startupImage = null;
    target.shortDesc = null;
    target.industryTv = null;
    target.ratingBar = null;
    target.rateButton = null;
    target.imagePb = null;

    // The listeners are removed because each anonymous listener holds the dialog, and the views
    // would otherwise keep it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
