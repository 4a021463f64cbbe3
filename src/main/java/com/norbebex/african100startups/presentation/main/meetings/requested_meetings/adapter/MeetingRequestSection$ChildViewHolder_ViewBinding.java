/*
 * Connects a ChildViewHolder's eight view fields to views found by id in a row layout, and clears
 * them again. The constructor fills every field at once, and unbind nulls the same eight. The
 * target reference is dropped before the fields are cleared, so a second unbind call finds null
 * and throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingRequestSection$ChildViewHolder_ViewBinding implements Unbinder {
  private MeetingRequestSection.ChildViewHolder target;

  public MeetingRequestSection$ChildViewHolder_ViewBinding(MeetingRequestSection.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source or the
    // view has another class, so the row layout must contain all eight ids.
    target.senderNameTv = Utils.findRequiredViewAsType(source, R.id.sender_name_tv, "field 'senderNameTv'", TextView.class);
    target.timeSlotTv = Utils.findRequiredViewAsType(source, R.id.time_slot_tv, "field 'timeSlotTv'", TextView.class);
    // Both avatar ids are looked up as CircleImageView, so those views must be circle image views
    // in the layout.
    target.senderImageIv = Utils.findRequiredViewAsType(source, R.id.sender_image_iv, "field 'senderImageIv'", CircleImageView.class);
    target.myImageIv = Utils.findRequiredViewAsType(source, R.id.my_image_iv, "field 'myImageIv'", CircleImageView.class);
    target.acceptProgress = Utils.findRequiredViewAsType(source, R.id.accept_progress, "field 'acceptProgress'", ProgressBar.class);
    target.acceptBtn = Utils.findRequiredViewAsType(source, R.id.accept_btn, "field 'acceptBtn'", ImageView.class);
    target.declineProgress = Utils.findRequiredViewAsType(source, R.id.decline_progress, "field 'declineProgress'", ProgressBar.class);
    target.declineBtn = Utils.findRequiredViewAsType(source, R.id.decline_btn, "field 'declineBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingRequestSection.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderNameTv = null;
    target.timeSlotTv = null;
    target.senderImageIv = null;
    target.myImageIv = null;
    target.acceptProgress = null;
    target.acceptBtn = null;
    target.declineProgress = null;
    target.declineBtn = null;
  }
}
