/*
 * Sets the fragment's package-private viewModelFactory field directly, which is why that field
 * cannot be private.
 */
package com.norbebex.african100startups.presentation.registration.login;

import com.norbebex.african100startups.presentation.ViewModelFactory;

public final class LoginFragmentInjector {
  public static void injectViewModelFactory(LoginFragment fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
