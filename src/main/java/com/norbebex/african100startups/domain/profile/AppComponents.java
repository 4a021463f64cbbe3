/*
 * Builds thirteen components once, in its constructor, through factory methods that subclasses
 * supply, and keeps them in fields read through getters. apiComponent is made first and handed to
 * eight other factories, and serviceComponent is built from the database and model components, so
 * the creation order in the constructor must hold. Only createServiceComponent has a default.
 */
package com.norbebex.african100startups.domain.profile;

import com.norbebex.african100startups.domain.profile.rule.AccessPolicy;
import com.norbebex.african100startups.domain.profile.rule.BaseRule;
import com.norbebex.african100startups.domain.profile.rule.Check;
import com.norbebex.african100startups.domain.profile.rule.ConditionalCheck;
import com.norbebex.african100startups.domain.profile.rule.ConditionalGate;
import com.norbebex.african100startups.domain.profile.rule.ConditionalRule;
import com.norbebex.african100startups.domain.profile.rule.Condition;
import com.norbebex.african100startups.domain.profile.rule.ParticipationRule;
import com.norbebex.african100startups.domain.profile.rule.PairedRule;
import com.norbebex.african100startups.domain.profile.rule.ProfileRule;
import com.norbebex.african100startups.domain.profile.rule.SingleStepRule;
import com.norbebex.african100startups.domain.profile.rule.StepRule;
import com.norbebex.african100startups.domain.profile.rule.TypeRole;

public abstract class AppComponents {

    /**
     * Shared input to eight other factories; it is set before any of them runs.
     */
    private Condition apiComponent;
    private TypeRole networkComponent;
    private ConditionalCheck modelComponent;
    private ProfileRule databaseComponent;
    private AccessPolicy serviceComponent;
    private BaseRule cacheComponent;
    private PairedRule analyticsComponent;
    private Check resourceComponent;
    private ConditionalGate storageComponent;
    private StepRule syncComponent;
    private ConditionalRule navigationComponent;
    private SingleStepRule themeComponent;
    private ParticipationRule imageComponent;

    /**
     * The factories run while this constructor executes, before a subclass's own field
     * initializers and constructor body, so they must not rely on subclass instance fields.
     */
    public AppComponents() {
        // Has to come first, because later calls read this.apiComponent, which would otherwise
        // still be null.
        this.apiComponent = createApiComponent();
        this.networkComponent = createNetworkComponent();
        this.modelComponent = createModelComponent(this.apiComponent);
        this.databaseComponent = createDatabaseComponent(this.apiComponent);
        // Reads the model and database fields set just before; moving this call earlier would hand
        // nulls to AccessPolicy.
        this.serviceComponent = createServiceComponent(this.databaseComponent , this.modelComponent);
        this.cacheComponent = createCacheComponent(this.apiComponent);
        this.analyticsComponent = createAnalyticsComponent(this.apiComponent);
        // The network, resource and image factories take no input, so their place in the order is
        // free.
        this.resourceComponent = createResourceComponent();
        this.storageComponent = createStorageComponent(this.apiComponent);
        this.syncComponent = createSyncComponent(this.apiComponent);
        this.navigationComponent = createNavigationComponent(this.apiComponent);
        this.themeComponent = createThemeComponent(this.apiComponent);
        this.imageComponent = createImageComponent();
    }

    protected abstract Condition createApiComponent();
    protected abstract TypeRole createNetworkComponent();
    protected abstract ConditionalCheck createModelComponent(Condition apiComponent);
    protected abstract ProfileRule createDatabaseComponent(Condition apiComponent);
    /**
     * The default wraps the database and model components in an AccessPolicy; override it to build
     * the service differently.
     */
    protected AccessPolicy createServiceComponent(ProfileRule databaseComponent, ConditionalCheck modelComponent) {
        return new AccessPolicy(databaseComponent,modelComponent);
    }
    protected abstract BaseRule createCacheComponent(Condition apiComponent);
    protected abstract PairedRule createAnalyticsComponent(Condition apiComponent);
    protected abstract Check createResourceComponent();
    protected abstract ConditionalGate createStorageComponent(Condition apiComponent);
    protected abstract StepRule createSyncComponent(Condition apiComponent);
    protected abstract ConditionalRule createNavigationComponent(Condition apiComponent);
    protected abstract SingleStepRule createThemeComponent(Condition apiComponent);
    protected abstract ParticipationRule createImageComponent();

    /**
     * Every getter returns the instance made at construction; no setter replaces it.
     */
    public Condition getApiComponent() {
        return apiComponent;
    }

    public TypeRole getNetworkComponent() {
        return networkComponent;
    }

    public ConditionalCheck getModelComponent() {
        return modelComponent;
    }

    public ProfileRule getDatabaseComponent() {
        return databaseComponent;
    }

    public AccessPolicy getServiceComponent() {
        return serviceComponent;
    }

    public PairedRule getAnalyticsComponent() {
        return analyticsComponent;
    }

    public Check getResourceComponent() {
        return resourceComponent;
    }

    public ConditionalGate getStorageComponent() {
        return storageComponent;
    }

    public StepRule getSyncComponent() {
        return syncComponent;
    }

    public ConditionalRule getNavigationComponent() {
        return navigationComponent;
    }

    public SingleStepRule getThemeComponent() {
        return themeComponent;
    }

    public ParticipationRule getImageComponent() {
        return imageComponent;
    }
}
