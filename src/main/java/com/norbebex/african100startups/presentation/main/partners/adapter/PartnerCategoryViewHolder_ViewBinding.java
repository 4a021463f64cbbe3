/*
 * Looks up the category text view by id and assigns it to the header holder; unbind nulls the
 * field and refuses a second call.
 */
package com.norbebex.african100startups.presentation.main.partners.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PartnerCategoryViewHolder_ViewBinding implements Unbinder {
  private PartnerCategoryViewHolder target;

  public PartnerCategoryViewHolder_ViewBinding(PartnerCategoryViewHolder target, View source) {
    this.target = target;

    target.partnerCategoryText = Utils.findRequiredViewAsType(source, R.id.partner_category, "field 'partnerCategoryText'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerCategoryViewHolder target = this.target;
    // Throws on a second unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerCategoryText = null;
  }
}
