/*
 * Wires the four views of a partner row into a PartnersAdapterViewHolder and clears them again.
 * The constructor looks each view up by id in the inflated row and casts it to the field's type.
 * unbind then nulls the same fields, and it can succeed only once per binding.
 */
package com.norbebex.african100startups.presentation.main.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PartnersAdapter$PartnersAdapterViewHolder_ViewBinding implements Unbinder {
  private PartnersAdapter.PartnersAdapterViewHolder target;

  public PartnersAdapter$PartnersAdapterViewHolder_ViewBinding(PartnersAdapter.PartnersAdapterViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks any of these ids, the lookup throws, and the quoted field text names
    // the view that is missing.
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImageView'", ImageView.class);
    target.partnerNameTv = Utils.findRequiredViewAsType(source, R.id.partner_name_tv, "field 'partnerNameTv'", TextView.class);
    target.partnerCategoryTv = Utils.findRequiredViewAsType(source, R.id.partner_category_tv, "field 'partnerCategoryTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PartnersAdapter.PartnersAdapterViewHolder target = this.target;
    // The field is nulled just below, so a second unbind call fails here instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerImageView = null;
    target.partnerNameTv = null;
    target.partnerCategoryTv = null;
    target.progressBar = null;
  }
}
