package com.norbebex.african100startups.presentation.main.investors.details;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

/**
 * Static setters for InvestorDetailsActivity. They assign its package-visible fields directly, so
 * those fields must not become private.
 */
public final class InvestorDetailsInjector {
    public static void injectViewModelFactory(InvestorDetailsActivity target,
            ViewModelFactory value) {
        target.viewModelFactory = value;
    }

    public static void injectPicasso(InvestorDetailsActivity target, Picasso value) {
        target.picasso = value;
    }
}
