/*
 * Passes MainActivity four objects from a shared AppComponent: the local store used as the
 * session, the database, a Picasso instance and the presentation object. The AppComponent must be
 * handed to Builder before build. The built object reads all four from it on every inject call.
 */
package com.norbebex.african100startups.di.main;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivityInjector;

public final class MainComponentImpl implements  MainComponent{
    private AppComponent appComponent;

    private  MainComponentImpl(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(MainActivity mainActivity) {
        injectActivity(mainActivity);
    }

    /**
     * The four values are fetched and set in this order: session, database, Picasso, presenter. A
     * null from any getter throws NullPointerException here. By then, the values for earlier steps
     * have already been passed to MainActivityInjector.
     */
    private MainActivity injectActivity(MainActivity instance) {
        MainActivityInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.getLocalStore(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectDatabase(instance, Preconditions.checkNotNull(appComponent.getDatabase(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private AppComponent appComponent;
        /**
         * Throws IllegalStateException when no AppComponent was set.
         */
        public MainComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
