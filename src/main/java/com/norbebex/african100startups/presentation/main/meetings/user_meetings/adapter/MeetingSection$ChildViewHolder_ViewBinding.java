/*
 * ButterKnife binding for a meeting row holder. The constructor looks up the sender name, time
 * slot and both circular image views in the row layout and stores them on the holder, and unbind
 * clears them again. Each lookup uses findRequiredViewAsType, so a layout that lacks one of these
 * ids, or holds another view type there, fails when the holder is created rather than later in
 * bind.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingSection$ChildViewHolder_ViewBinding implements Unbinder {
  private MeetingSection.ChildViewHolder target;

  public MeetingSection$ChildViewHolder_ViewBinding(MeetingSection.ChildViewHolder target,
      View source) {
    this.target = target;

    target.senderNameTv = Utils.findRequiredViewAsType(source, R.id.sender_name_tv, "field 'senderNameTv'", TextView.class);
    target.timeSlotTv = Utils.findRequiredViewAsType(source, R.id.time_slot_tv, "field 'timeSlotTv'", TextView.class);
    target.senderImageIv = Utils.findRequiredViewAsType(source, R.id.sender_image_iv, "field 'senderImageIv'", CircleImageView.class);
    target.myImageIv = Utils.findRequiredViewAsType(source, R.id.my_image_iv, "field 'myImageIv'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MeetingSection.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderNameTv = null;
    target.timeSlotTv = null;
    target.senderImageIv = null;
    target.myImageIv = null;
  }
}
