/*
 * Writes a view-model factory and a Picasso instance straight into a SignUpFragment's fields, with
 * one static method for each field.
 */
package com.norbebex.african100startups.presentation.registration.sign_up;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class SignUpFragmentInjector {
  public static void injectViewModelFactory(SignUpFragment fragment,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so SignUpFragment must keep it non-private for this package
    // to reach it.
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(SignUpFragment fragment, Picasso picasso) {
    fragment.picasso = picasso;
  }
}
