/*
 * Binds the six view fields of a CalenderSection.ChildViewHolder to views found by id in a row's
 * view, and unbind() sets them back to null. The constructor does every lookup at once, so a
 * layout missing any of these ids fails when the holder is built, not later when a row is bound to
 * data.
 */
package com.norbebex.african100startups.presentation.main.calender.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalenderSection$ChildViewHolder_ViewBinding implements Unbinder {
  private CalenderSection.ChildViewHolder target;

  public CalenderSection$ChildViewHolder_ViewBinding(CalenderSection.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myImageIv = Utils.findRequiredViewAsType(source, R.id.my_image_iv, "field 'myImageIv'", CircleImageView.class);
    target.senderImageIv = Utils.findRequiredViewAsType(source, R.id.sender_image_iv, "field 'senderImageIv'", CircleImageView.class);
    target.imagesSection = Utils.findRequiredView(source, R.id.images_section, "field 'imagesSection'");
  }

  @Override
  public void unbind() {
    CalenderSection.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTv = null;
    target.toTv = null;
    target.title = null;
    target.myImageIv = null;
    target.senderImageIv = null;
    target.imagesSection = null;
  }
}
