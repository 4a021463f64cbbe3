/*
 * Gives a SignUpFragment its view-model factory and Picasso from an AppComponent via
 * SignUpFragmentInjector's static methods. Construction runs only through builder() and build().
 * The AppComponent set on the builder is copied in initialize and read again on every inject.
 */
package com.norbebex.african100startups.di.signup;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.registration.sign_up.SignUpFragment;
import com.norbebex.african100startups.presentation.registration.sign_up.SignUpFragmentInjector;

/**
 * Sign-up component. It keeps the AppComponent and pulls the view-model factory
 * and Picasso from it on each inject.
 */
public final class DaggerSignUpComponent implements SignUpComponent {
    private AppComponent appComponent;

    private DaggerSignUpComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(SignUpFragment signUpFragment) {
        injectFragment(signUpFragment);
    }

    private SignUpFragment injectFragment(SignUpFragment instance) {
        // A null from either AppComponent getter throws NullPointerException here; since the
        // factory is handled first, a failure on it leaves the fragment untouched.
        SignUpFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        SignUpFragmentInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public SignUpComponent build() {
            // Stops build() when appComponent(...) was skipped, throwing IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignUpComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately and leaves any earlier value
            // in place.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
