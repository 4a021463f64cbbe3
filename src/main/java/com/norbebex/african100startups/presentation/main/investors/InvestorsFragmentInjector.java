/*
 * Writes the two injectable fields of an InvestorsFragment, its ViewModelFactory and its Picasso
 * instance, by assigning each straight into the fragment's package-visible field.
 */
package com.norbebex.african100startups.presentation.main.investors;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class InvestorsFragmentInjector {
    public static void injectViewModelFactory(InvestorsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPicasso(InvestorsFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
