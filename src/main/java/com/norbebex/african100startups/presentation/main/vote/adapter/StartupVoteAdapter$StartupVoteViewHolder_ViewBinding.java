/*
 * Copies the seven views of one vote row into the fields of a
 * StartupVoteAdapter.StartupVoteViewHolder, and clears them again. The constructor looks up each
 * id under the given source view. unbind nulls every field and forgets the holder.
 */
package com.norbebex.african100startups.presentation.main.vote.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class StartupVoteAdapter$StartupVoteViewHolder_ViewBinding implements Unbinder {
  private StartupVoteAdapter.StartupVoteViewHolder target;

  public StartupVoteAdapter$StartupVoteViewHolder_ViewBinding(StartupVoteAdapter.StartupVoteViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the row layout must contain all seven ids.
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
    target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.voteFrame = Utils.findRequiredViewAsType(source, R.id.vote_frame, "field 'voteFrame'", FrameLayout.class);
    target.voteText = Utils.findRequiredViewAsType(source, R.id.vote, "field 'voteText'", TextView.class);
    target.voteProgressBar = Utils.findRequiredViewAsType(source, R.id.votePb, "field 'voteProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StartupVoteAdapter.StartupVoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.startupImage = null;
    target.startupImagePb = null;
    target.startupName = null;
    target.industryTv = null;
    target.voteFrame = null;
    target.voteText = null;
    target.voteProgressBar = null;
  }
}
