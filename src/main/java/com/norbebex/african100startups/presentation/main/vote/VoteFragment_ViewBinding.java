/*
 * Finds the recycler view under the fragment's root and stores it in the fragment. unbind clears
 * that field, and a second call throws because the target was already dropped.
 */
package com.norbebex.african100startups.presentation.main.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class VoteFragment_ViewBinding implements Unbinder {
  private VoteFragment target;

  @UiThread
  public VoteFragment_ViewBinding(VoteFragment target, View source) {
    this.target = target;

    // Throws if the layout has no startups_recycler or that view is not a RecyclerView.
    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupsRecycler = null;
  }
}
