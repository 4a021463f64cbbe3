/*
 * Static setters write a ViewModelFactory and a Picasso instance straight into
 * MeetingRequestsFragment's package-private fields, so those fields must stay visible within this
 * package.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class MeetingRequestsInjector {
  public static void injectPresenter(MeetingRequestsFragment instance,
      ViewModelFactory presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(MeetingRequestsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
