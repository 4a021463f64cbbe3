/*
 * Looks up the six child views of a wish-list row by resource id and stores them in the row
 * holder's fields, then clears those fields again on unbind. The constructor must be given the
 * inflated row as source. Unbind can succeed only once, because it nulls target and a second call
 * throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class WishListStartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {
  private WishListStartupsAdapter.StartupViewHolder target;

  public WishListStartupsAdapter$StartupViewHolder_ViewBinding(
      WishListStartupsAdapter.StartupViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted field name
    // identifies the binding in that error.
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.industry_card, "field 'cardView'", CardView.class);
    // The remove button is kept as a plain View, so any view type at that id is accepted without a
    // cast check.
    target.removeBtn = Utils.findRequiredView(source, R.id.remove_btn, "field 'removeBtn'");
  }

  @Override
  public void unbind() {
    WishListStartupsAdapter.StartupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call reaches the throw above.
    this.target = null;

    target.startupImage = null;
    target.startupImagePb = null;
    target.startupName = null;
    target.industryTv = null;
    target.cardView = null;
    target.removeBtn = null;
  }
}
