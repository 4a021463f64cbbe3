/*
 * Sets InformationFragment's two injected fields from outside the class, which works only because
 * those fields are not private.
 */
package com.norbebex.african100startups.presentation.main.information;

import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public final class InformationFragment_MembersInjector {
    public static void injectViewModelFactory(
            InformationFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPicasso(InformationFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
