package com.norbebex.african100startups.presentation.main.attendee;

import com.norbebex.african100startups.presentation.ViewModelFactory;

import com.squareup.picasso.Picasso;

/**
 * Sets the fragment's injected factory and Picasso fields directly, without going through the
 * component.
 */
public final class AttendeeFragmentInjector {

	public static void injectPresenter(AttendeeFragment fragment, ViewModelFactory presenter) {
		fragment.presenter = presenter;
	}

	public static void injectPicasso(AttendeeFragment fragment, Picasso picasso) {
		fragment.picasso = picasso;
	}
}
