/*
 * Builds a StartupWishlistComponent from an AppComponent and, on each inject call, sets the
 * fragment's view-model factory and Picasso through StartupWishlistFragmentInjector. The Builder
 * must be given an AppComponent before build(): build() throws IllegalStateException without one,
 * and appComponent(null) fails at once in Preconditions.checkNotNull. The component keeps only
 * that AppComponent and asks it for both objects again on every inject, so this class caches
 * neither between fragments.
 */
package com.norbebex.african100startups.di.startupwishlist;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishlistFragmentInjector;

/**
 * Startup wishlist component. It keeps the AppComponent and pulls the view-model factory
 * and Picasso from it on each inject.
 */
public final class StartupWishlistComponentImpl implements StartupWishlistComponent {
    private AppComponent appComponent;

    private StartupWishlistComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(StartupWishlistFragment startupWishlistFragment) {
        injectFragment(startupWishlistFragment);
    }

    private StartupWishlistFragment injectFragment(StartupWishlistFragment instance) {
        // A null from either AppComponent getter throws NullPointerException here with this
        // message, so the fragment is never left with a null factory or Picasso. The factory is
        // set before Picasso.
        StartupWishlistFragmentInjector.setViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        StartupWishlistFragmentInjector.setPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public StartupWishlistComponent build() {
            // Stops build() before appComponent(...) has been called. Without this check the
            // failure would come later, as a NullPointerException at the first inject.
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new StartupWishlistComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
