/*
 * Passes the investors list fragment and the investor details activity a view-model factory and a
 * Picasso instance taken from a shared AppComponent. Build it through Builder, passing the
 * AppComponent first; build throws if it is missing. Each inject overload goes through a private
 * helper. That helper fetches both values from the AppComponent on every call, null-checks them,
 * and hands them to the screen's injector class.
 */
package com.norbebex.african100startups.di.investors;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.investors.InvestorsFragment;
import com.norbebex.african100startups.presentation.main.investors.InvestorsFragmentInjector;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsInjector;

public final class  InvestorsComponentImpl implements  InvestorsComponent{
    /**
     * Non-null once built; the same AppComponent serves both screen types.
     */
    private AppComponent appComponent;

    private  InvestorsComponentImpl(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(InvestorsFragment investorsFragment) {
        injectFragment(investorsFragment);
    }
    @Override public void inject(InvestorDetailsActivity investorDetailsActivity) {
        injectActivity(investorDetailsActivity);
    }

    /**
     * The factory is set before Picasso. If the presentation getter returns null, the
     * NullPointerException is thrown before Picasso is requested, so injectPicasso is never
     * reached.
     */
    private InvestorsFragment injectFragment(InvestorsFragment instance) {
        InvestorsFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        InvestorsFragmentInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Follows the same sequence as injectFragment but goes through InvestorDetailsInjector. The
     * returned instance is the argument itself, and inject ignores it.
     */
    private InvestorDetailsActivity injectActivity(InvestorDetailsActivity investorDetailsActivity) {
        InvestorDetailsInjector.injectViewModelFactory(investorDetailsActivity, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        InvestorDetailsInjector.injectPicasso(investorDetailsActivity, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return investorDetailsActivity;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;
        public InvestorsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InvestorsComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
