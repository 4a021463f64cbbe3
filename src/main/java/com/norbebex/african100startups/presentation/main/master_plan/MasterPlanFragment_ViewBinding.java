/*
 * Connects MasterPlanFragment's mBigImage field to the R.id.mBigImage view of a given layout, and
 * disconnects it again. The constructor looks up and assigns the view, and unbind sets the field
 * back to null; each binding can be unbound only once.
 */
package com.norbebex.african100startups.presentation.main.master_plan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;
import com.norbebex.african100startups.R;

public class MasterPlanFragment_ViewBinding implements Unbinder {
  private MasterPlanFragment target;

  @UiThread
  public MasterPlanFragment_ViewBinding(MasterPlanFragment target, View source) {
    this.target = target;

    target.mBigImage = Utils.findRequiredViewAsType(source, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
  }

  @Override
  public void unbind() {
    MasterPlanFragment target = this.target;
    // Clearing target before nulling the field means a second unbind call throws here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImage = null;
  }
}
