/*
 * Supplies ProfileFragment with a view-model factory and Picasso read from an AppComponent,
 * through ProfileFragmentInjector's static setters. The builder must receive the AppComponent
 * before build(), and the component keeps it for each later inject.
 */
package com.norbebex.african100startups.di.profile;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.profile.ProfileFragment;
import com.norbebex.african100startups.presentation.main.profile.ProfileFragmentInjector;

/**
 * Profile component. It keeps the AppComponent and pulls the view-model factory
 * and Picasso from it on each inject.
 */
public final class ProfileComponentImpl implements ProfileComponent {
    private AppComponent appComponent;

    private ProfileComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(ProfileFragment profileFragment) {
        injectFragment(profileFragment);
    }

    /**
     * Both values are null-checked before they are set; a null from AppComponent raises
     * NullPointerException with the message shown, and Picasso stays unset if the factory check
     * fails.
     */
    private ProfileFragment injectFragment(ProfileFragment instance) {
        ProfileFragmentInjector.setViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        ProfileFragmentInjector.setPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public ProfileComponent build() {
            // Calling build() without appComponent(...) ends in an IllegalStateException naming
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ProfileComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with NullPointerException, so build() only sees a missing
            // value when this was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
