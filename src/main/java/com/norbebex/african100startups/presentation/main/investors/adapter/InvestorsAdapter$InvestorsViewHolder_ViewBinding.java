/*
 * Binds the investor row holder's widgets from an inflated row view and clears them again. The
 * constructor looks up each required child by id and stores it in the holder's field, failing with
 * the quoted field name when a view is missing or has the wrong type. unbind nulls those same
 * fields and can run only once.
 */
package com.norbebex.african100startups.presentation.main.investors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvestorsAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  private InvestorsAdapter.InvestorsViewHolder target;

  public InvestorsAdapter$InvestorsViewHolder_ViewBinding(InvestorsAdapter.InvestorsViewHolder target,
      View source) {
    // Kept so unbind can clear the same holder later; a null target marks the bindings as already
    // cleared.
    this.target = target;

    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    target.investorTvCompany = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvCompany'", TextView.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.wishlistBtn = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'wishlistBtn'", ImageView.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    // Looked up without a type check because the holder declares scheduleMeetingBtn as a plain
    // View.
    target.scheduleMeetingBtn = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'scheduleMeetingBtn'");
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.msg_btn, "field 'msgBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvestorsAdapter.InvestorsViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.imagePb = null;
    target.investorTvName = null;
    target.investorTvCompany = null;
    target.wishlistPb = null;
    target.wishlistBtn = null;
    target.meetingPb = null;
    target.scheduleMeetingBtn = null;
    target.msgBtn = null;
  }
}
