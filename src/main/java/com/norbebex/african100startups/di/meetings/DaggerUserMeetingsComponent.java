/*
 * Fills a UserMeetingsFragment with the view-model factory and Picasso taken from an AppComponent,
 * through the static methods of UserMeetingsFragmentInjector. A component is made only through
 * builder() and build(), which requires the AppComponent first. The component then keeps that
 * reference for every inject call.
 */
package com.norbebex.african100startups.di.meetings;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsFragment;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsFragmentInjector;

/**
 * User meetings component. It keeps the AppComponent and pulls the view-model factory
 * and Picasso from it on each inject.
 */
public final class DaggerUserMeetingsComponent implements UserMeetingsComponent {
    private AppComponent appComponent;

    private DaggerUserMeetingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(UserMeetingsFragment userMeetingsFragment) {
        injectFragment(userMeetingsFragment);
    }

    /**
     * Returns the instance it was given; inject ignores the return value. Each checkNotNull throws
     * NullPointerException if AppComponent hands back null.
     */
    private UserMeetingsFragment injectFragment(UserMeetingsFragment instance) {
        UserMeetingsFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        UserMeetingsFragmentInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;

        public UserMeetingsComponent build() {
            // Thrown when appComponent(...) was never called, so no component is built without its
            // source.
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserMeetingsComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects a null AppComponent straight away with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
