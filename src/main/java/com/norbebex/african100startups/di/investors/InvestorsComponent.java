/*
 * Declares injection entry points for the investors list fragment and the investor details
 * activity, with one overload for each.
 */
package com.norbebex.african100startups.di.investors;

import com.norbebex.african100startups.presentation.main.investors.InvestorsFragment;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;

public interface  InvestorsComponent {
    void inject(InvestorsFragment investorsFragment);
    void inject(InvestorDetailsActivity investorDetailsActivity);
}
