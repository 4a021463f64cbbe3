/*
 * Provides one static setter per injected field of the activity, assigning viewModelFactory and
 * picasso directly on an existing instance.
 */
package com.norbebex.african100startups.presentation.main.attendee.details;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class AttendeeDetailsInjector {
    public static void setViewModelFactory(AttendeeDetailsActivity instance,
                                           ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setPicasso(AttendeeDetailsActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
