/*
 * Wires the four views of a startup row (favourite button, round image, name and progress spinner)
 * into a StartupViewHolder and clears them again. Each view is looked up by id and cast in the
 * constructor. unbind nulls the fields and can succeed only once.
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

public class RelevantStartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {
  private RelevantStartupsAdapter.StartupViewHolder target;

  public RelevantStartupsAdapter$StartupViewHolder_ViewBinding(RelevantStartupsAdapter.StartupViewHolder target,
      View source) {
    this.target = target;

    // If the row layout lacks one of these ids, this lookup throws, and the quoted text names the
    // field.
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", FrameLayout.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", CircleImageView.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RelevantStartupsAdapter.StartupViewHolder target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteBtn = null;
    target.startupImage = null;
    target.startupName = null;
    target.progressBar = null;
  }
}
