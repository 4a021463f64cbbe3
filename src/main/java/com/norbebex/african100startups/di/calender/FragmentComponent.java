/*
 * Passes CalenderFragment a Picasso instance and a presentation object read from a shared
 * AppComponent. A Builder must receive that AppComponent before build, which otherwise throws. The
 * built object stores it and reads from it again on each inject call.
 */
package com.norbebex.african100startups.di.calender;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.calender.CalenderArgumentBinder;
import com.norbebex.african100startups.presentation.main.calender.CalenderFragment;

public final class FragmentComponent implements CalenderComponent{
    private AppComponent appComponent;

    private FragmentComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(CalenderFragment calenderFragment) {
        injectFragment(calenderFragment);
    }


    /**
     * Picasso is set before the view-model factory. Each value is null-checked, so a null from
     * either getter throws NullPointerException with the given message, and any later step is
     * skipped.
     */
    private CalenderFragment injectFragment(CalenderFragment instance) {
        CalenderArgumentBinder.setPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        CalenderArgumentBinder.setViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public CalenderComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponent(this);
        }

        /**
         * Rejects null at once, so the missing-value check in build only fires when this setter
         * was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
