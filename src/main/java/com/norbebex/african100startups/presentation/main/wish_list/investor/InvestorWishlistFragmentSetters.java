/*
 * Static helpers that assign the two injected fields of an InvestorWishlistFragment directly, so
 * an injector can set viewModelFactory and picasso from outside the class.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class InvestorWishlistFragmentSetters {
  public static void setViewModelFactory(InvestorWishlistFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setPicasso(InvestorWishlistFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
