/*
 * Wires the four views of an investor row (favourite button, round image, name and progress
 * spinner) into an InvestorsViewHolder and clears them again. The constructor looks each view up
 * by id and casts it. unbind nulls those fields and can succeed only once.
 */
package com.norbebex.african100startups.presentation.main.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RelevantInvestorsAdapter$InvestorsViewHolder_ViewBinding implements Unbinder {
  private RelevantInvestorsAdapter.InvestorsViewHolder target;

  public RelevantInvestorsAdapter$InvestorsViewHolder_ViewBinding(RelevantInvestorsAdapter.InvestorsViewHolder target,
      View source) {
    this.target = target;

    // A missing id fails here at once, and the quoted text names the field.
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", FrameLayout.class);
    target.investorImage = Utils.findRequiredViewAsType(source, R.id.investor_image, "field 'investorImage'", CircleImageView.class);
    target.investorName = Utils.findRequiredViewAsType(source, R.id.investor_tv_name, "field 'investorName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RelevantInvestorsAdapter.InvestorsViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteBtn = null;
    target.investorImage = null;
    target.investorName = null;
    target.progressBar = null;
  }
}
