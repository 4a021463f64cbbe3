/*
 * Binds the investor details activity's views and wires its three action buttons. The constructor
 * looks up each required view by id and stores it in the activity's field, failing with the quoted
 * field name when one is missing or of the wrong type. The meeting, wishlist and message buttons
 * also get a click listener that forwards to onViewClicked. Their views are kept so unbind can
 * detach those listeners. unbind nulls every field, removes the three listeners and can run only
 * once.
 */
package com.norbebex.african100startups.presentation.main.investors.details;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvestorDetailsActivity_ViewBinding implements Unbinder {
  private InvestorDetailsActivity target;

  /**
   * Kept only so unbind can remove this button's click listener, because the activity's own field
   * is nulled separately.
   */
  private View meetingBtnSource;

  private View wishlistBtnSource;

  private View messageBtnSource;

  public InvestorDetailsActivity_ViewBinding(final InvestorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    target.investorTvCompany = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvCompany'", TextView.class);
    target.bioText = Utils.findRequiredViewAsType(source, R.id.bio_text, "field 'bioText'", TextView.class);
    target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.interests_recycler, "field 'interestsRecycler'", RecyclerView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.wishIcon = Utils.findRequiredViewAsType(source, R.id.wish_icon, "field 'wishIcon'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The message names both the field and the click method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'meetingBtn' and method 'onViewClicked'");
    // A checked cast follows the untyped lookup, because the same view is also needed as a plain
    // View for its listener.
    target.meetingBtn = Utils.castView(view, R.id.schedule_meeting_btn, "field 'meetingBtn'", ConstraintLayout.class);
    meetingBtnSource = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_btn, "field 'wishlistBtn' and method 'onViewClicked'");
    target.wishlistBtn = Utils.castView(view, R.id.wishlist_btn, "field 'wishlistBtn'", ConstraintLayout.class);
    wishlistBtnSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_btn, "field 'messageBtn' and method 'onViewClicked'");
    // No cast is needed because the activity declares messageBtn as a plain View.
    target.messageBtn = view;
    messageBtnSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvestorDetailsActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.investorTvName = null;
    target.investorTvCompany = null;
    target.bioText = null;
    target.interestsRecycler = null;
    target.imagePb = null;
    target.wishlistPb = null;
    target.meetingPb = null;
    target.meetingIcon = null;
    target.wishIcon = null;
    target.toolbar = null;
    target.meetingBtn = null;
    target.wishlistBtn = null;
    target.messageBtn = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // nulled above.
    meetingBtnSource.setOnClickListener(null);
    meetingBtnSource = null;
    wishlistBtnSource.setOnClickListener(null);
    wishlistBtnSource = null;
    messageBtnSource.setOnClickListener(null);
    messageBtnSource = null;
  }
}
