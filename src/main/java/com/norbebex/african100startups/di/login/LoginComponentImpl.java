/*
 * Passes LoginFragment a view-model factory from a shared AppComponent; no Picasso instance is
 * passed to this screen. The Builder must receive the AppComponent before build. The built object
 * reads from it again on every inject call.
 */
package com.norbebex.african100startups.di.login;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.registration.login.LoginFragment;
import com.norbebex.african100startups.presentation.registration.login.LoginFragmentInjector;

public final class LoginComponentImpl implements  LoginComponent{
    private AppComponent appComponent;

    private  LoginComponentImpl(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(LoginFragment loginFragment) {
        injectFragment(loginFragment);
    }

    /**
     * Only the presentation getter is read. A null from it throws NullPointerException with this
     * message, and the factory is not passed on.
     */
    private LoginFragment injectFragment(LoginFragment instance) {
        LoginFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;
        /**
         * Throws IllegalStateException if the appComponent setter was never called; a null
         * argument to that setter already throws there.
         */
        public LoginComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
