/*
 * Static setters that assign the fragment's two package-visible injected fields, the ViewModel
 * factory and Picasso. This lets injection code outside the class set them directly.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class StartupWishlistFragmentInjector {

  public static void setViewModelFactory(StartupWishlistFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setPicasso(StartupWishlistFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
