/*
 * Looks up the partners recycler in the inflated layout by id and assigns it to the fragment;
 * unbind nulls that field and refuses a second call.
 */
package com.norbebex.african100startups.presentation.main.partners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PartnersFragment_ViewBinding implements Unbinder {
  private PartnersFragment target;

  public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
    this.target = target;

    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partners_recycler, "field 'partnersRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartnersFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnersRecycler = null;
  }
}
