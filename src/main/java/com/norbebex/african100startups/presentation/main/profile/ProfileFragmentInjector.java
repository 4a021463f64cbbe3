/*
 * Static setters that write the view model factory and image loader directly into
 * ProfileFragment's package-private injected fields.
 */
package com.norbebex.african100startups.presentation.main.profile;

import com.squareup.picasso.Picasso;

import com.norbebex.african100startups.presentation.ViewModelFactory;

public final class ProfileFragmentInjector {
    public static void setViewModelFactory(ProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setPicasso(ProfileFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }
}
