/*
 * Writes the fragment's package-visible viewModelFactory and picasso fields directly, one static
 * method per field, without any checks.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class UserMeetingsFragmentInjector {
  public static void injectViewModelFactory(UserMeetingsFragment fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(UserMeetingsFragment fragment, Picasso picasso) {
    fragment.picasso = picasso;
  }
}
