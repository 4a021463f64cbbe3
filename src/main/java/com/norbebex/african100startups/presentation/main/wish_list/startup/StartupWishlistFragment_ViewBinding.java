/*
 * Connects and releases the fragment's startups RecyclerView. The constructor finds it by id under
 * the fragment's root view and throws, naming the field, if it is missing. unbind sets it to null
 * and throws if called twice. The fragment calls unbind from onDestroyView.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class StartupWishlistFragment_ViewBinding implements Unbinder {
  private StartupWishlistFragment target;

  public StartupWishlistFragment_ViewBinding(StartupWishlistFragment target, View source) {
    this.target = target;

    target.startupsRecycler = Utils.findRequiredViewAsType(source, R.id.startups_recycler, "field 'startupsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StartupWishlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupsRecycler = null;
  }
}
