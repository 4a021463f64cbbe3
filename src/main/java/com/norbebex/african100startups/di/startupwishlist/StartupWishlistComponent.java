package com.norbebex.african100startups.di.startupwishlist;

import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishlistFragment;

/**
 * Fills the injected fields of StartupWishlistFragment from the app graph.
 */
public interface StartupWishlistComponent {
    void inject(StartupWishlistFragment startupWishlistFragment);
}
