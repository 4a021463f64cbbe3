/*
 * Looks up the icon image and title views of one list row and assigns them into the view holder's
 * fields, failing if either view is missing or of the wrong type. unbind nulls both fields and may
 * run once.
 */
package com.norbebex.african100startups.presentation.main.information.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InformationAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.InformationViewHolder target;

  public InformationAdapter$InformationViewHolder_ViewBinding(InformationAdapter.InformationViewHolder target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImage'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.InformationViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.titleTv = null;
  }
}
