/*
 * Passes InformationFragment a view-model factory and a Picasso instance, both fetched from an
 * AppComponent given to the Builder. Builder.appComponent must be called before build. The built
 * object keeps that reference and, on each inject call, fetches both values again and passes them
 * to InformationFragment_MembersInjector.
 */
package com.norbebex.african100startups.di.information;

import dagger.internal.Preconditions;

import com.norbebex.african100startups.presentation.main.information.InformationFragment;
import com.norbebex.african100startups.presentation.main.information.InformationFragment_MembersInjector;

public final class  InformationComponentImpl implements  InformationComponent{
    /**
     * Set once in initialize. It is non-null after a successful build, because both the setter and
     * build reject null.
     */
    private com.norbebex.african100startups.di.component.AppComponent appComponent;

    private  InformationComponentImpl(Builder builder){
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override public void inject(InformationFragment informationFragment) {
        injectFragment(informationFragment);
    }

    private InformationFragment injectFragment(InformationFragment instance) {
        // The presentation getter fills the view-model factory slot. A null result throws
        // NullPointerException with this message, so the Picasso step below is never reached.
        InformationFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(appComponent.getPresentation(), "Cannot return null from a non-@Nullable component method"));
        InformationFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        private com.norbebex.african100startups.di.component.AppComponent appComponent;
        public InformationComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("" + com.norbebex.african100startups.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InformationComponentImpl(this);
        }

        public Builder appComponent(com.norbebex.african100startups.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
