/*
 * Passes the attendee list fragment and the attendee details activity two objects read from a
 * shared AppComponent: the presentation object and a Picasso instance. A caller gets a Builder,
 * gives it the AppComponent and calls build. The resulting object keeps that AppComponent and, on
 * each inject call, fetches both values again and hands them to the screen's injector helper.
 * Nothing is cached between calls.
 */
package com.norbebex.african100startups.di.attendee;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.attendee.AttendeeFragment;
import com.norbebex.african100startups.presentation.main.attendee.AttendeeFragmentInjector;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsInjector;

public final class AppComponentBuilder implements  AttendeeComponent{
    /**
     * Set once from the Builder. It is never null after build succeeds, because build rejects a
     * missing value and the appComponent setter rejects null.
     */
    private AppComponent appComponent;

    private  AppComponentBuilder(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(AttendeeFragment fragment) {
        injectFragment(fragment);
    }
    @Override public void inject(AttendeeDetailsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each getter result goes through Preconditions.checkNotNull, so a null from the AppComponent
     * throws a NullPointerException with this message. That stops injection at that step, and any
     * later step is never reached.
     */
    private AttendeeFragment injectFragment(AttendeeFragment instance) {
        AttendeeFragmentInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        AttendeeFragmentInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private AttendeeDetailsActivity injectActivity(AttendeeDetailsActivity attendeeDetailsActivity) {
        AttendeeDetailsInjector.setViewModelFactory(attendeeDetailsActivity, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        AttendeeDetailsInjector.setPicasso(attendeeDetailsActivity, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return attendeeDetailsActivity;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;
        /**
         * Throws IllegalStateException naming AppComponent when the appComponent setter was never
         * called; calling that setter twice keeps the last value.
         */
        public AttendeeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
