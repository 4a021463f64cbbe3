package com.norbebex.african100startups.di.investorwishlist;

import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistFragment;

/**
 * Fills the injected fields of InvestorWishlistFragment from the app graph.
 */
public interface InvestorWishlistComponent {
    void inject(InvestorWishlistFragment investorWishlistFragment);
}
