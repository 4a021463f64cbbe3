/*
 * Injects an InvestorWishlistFragment by handing it the view-model factory and Picasso instance
 * taken from an AppComponent. The only way in is builder(), whose build() refuses to run until an
 * AppComponent is set; initialize then copies that reference into the component.
 */
package com.norbebex.african100startups.di.investorwishlist;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistFragmentSetters;

/**
 * Investor wishlist component. It keeps the AppComponent and pulls the view-model factory
 * and Picasso from it on each inject.
 */
public final class InvestorWishlistComponentImpl implements InvestorWishlistComponent {
    private AppComponent appComponent;

    private InvestorWishlistComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(InvestorWishlistFragment investorWishlistFragment) {
        injectFragment(investorWishlistFragment);
    }

    private InvestorWishlistFragment injectFragment(InvestorWishlistFragment instance) {
        // checkNotNull throws NullPointerException with this message if the AppComponent returns
        // null, before the fragment gets a null factory; the factory is set before Picasso.
        InvestorWishlistFragmentSetters.setViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        InvestorWishlistFragmentSetters.setPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public InvestorWishlistComponent build() {
            // Guards against calling build() without appComponent(...), throwing an
            // IllegalStateException that names AppComponent instead of building a component with
            // no source.
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InvestorWishlistComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once with NullPointerException rather than later in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
