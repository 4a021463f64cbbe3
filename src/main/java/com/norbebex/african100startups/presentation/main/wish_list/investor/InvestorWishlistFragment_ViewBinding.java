/*
 * Looks up investors_recycler under the fragment's root view and stores it in investorsRecycler.
 * unbind nulls that field and forgets the fragment. Because target is cleared first, a second
 * unbind throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InvestorWishlistFragment_ViewBinding implements Unbinder {
  private InvestorWishlistFragment target;

  public InvestorWishlistFragment_ViewBinding(InvestorWishlistFragment target, View source) {
    this.target = target;

    target.investorsRecycler = Utils.findRequiredViewAsType(source, R.id.investors_recycler, "field 'investorsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestorWishlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investorsRecycler = null;
  }
}
