/*
 * Passes MeetingRequestsFragment a presentation object and a Picasso instance from a shared
 * AppComponent. Its nested Builder collects the AppComponent, and build returns an instance of
 * this class, throwing when none was set. Each inject call reads both values again.
 */
package com.norbebex.african100startups.di.meetings;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsInjector;

public final class RequestComponentBuilder implements  MeetingRequestsComponent{
    private AppComponent appComponent;

    private  RequestComponentBuilder(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(MeetingRequestsFragment meetingRequestsFragment) {
        injectFragment(meetingRequestsFragment);
    }

    /**
     * The presenter is set first, then Picasso. Each value is null-checked, so a null getter
     * result throws NullPointerException with this message and stops before the next step.
     */
    private MeetingRequestsFragment injectFragment(MeetingRequestsFragment instance) {
        MeetingRequestsInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        MeetingRequestsInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;
        public MeetingRequestsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RequestComponentBuilder(this);
        }

        /**
         * Stores the AppComponent, throwing NullPointerException on null, and returns this Builder
         * for chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
