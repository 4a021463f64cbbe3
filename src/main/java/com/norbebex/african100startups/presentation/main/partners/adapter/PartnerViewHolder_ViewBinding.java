/*
 * Looks up the partner image and progress bar by id and assigns them to the holder; unbind nulls
 * both fields and refuses a second call.
 */
package com.norbebex.african100startups.presentation.main.partners.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PartnerViewHolder_ViewBinding implements Unbinder {
  private PartnerViewHolder target;

  public PartnerViewHolder_ViewBinding(PartnerViewHolder target, View source) {
    this.target = target;

    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImage'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PartnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above instead of nulling the fields
    // twice.
    this.target = null;

    target.partnerImage = null;
    target.pb = null;
  }
}
