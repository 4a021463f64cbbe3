/*
 * Static setters that write a ViewModelFactory or a Picasso instance into the matching
 * package-visible field of a CalenderFragment, replacing whatever it held.
 */
package com.norbebex.african100startups.presentation.main.calender;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class CalenderArgumentBinder {

  public static void setViewModelFactory(CalenderFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void setPicasso(CalenderFragment calenderFragment, Picasso picasso) {
    calenderFragment.picasso = picasso;
  }
}
