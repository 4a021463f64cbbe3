/*
 * Connects the five views of one wishlist investor row to the holder's fields, and disconnects
 * them again. The constructor finds each view by id under the row's root view and casts it to the
 * field's type. If an id is missing it fails with a message that names the field. unbind sets the
 * same fields to null and works only once.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishlistInvestorAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a second unbind call is caught
   * and rejected with an exception.
   */
  private WishlistInvestorAdapter.InvestorsViewHolder target;

  public WishlistInvestorAdapter$InvestorsViewHolder_ViewBinding(
      WishlistInvestorAdapter.InvestorsViewHolder target, View source) {
    this.target = target;

    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'imagePb'", ProgressBar.class);
    target.investorTvName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorTvName'", TextView.class);
    // The company id fills the field named position. The adapter writes the profile's title into
    // it.
    target.investorTvPosition = Utils.findRequiredViewAsType(source, R.id.investor_tv_company, "field 'investorTvPosition'", TextView.class);
    target.removeBtn = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    WishlistInvestorAdapter.InvestorsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorImage = null;
    target.imagePb = null;
    target.investorTvName = null;
    target.investorTvPosition = null;
    target.removeBtn = null;
  }
}
