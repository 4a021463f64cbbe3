/*
 * Factory that yields the SessionStore by passing the UserPreferences from its provider to
 * PreferencesModule.provideRepository, which returns that same object typed as a SessionStore. It
 * does no caching itself; the app component wraps it in DoubleCheck so getLocalStore and
 * getSessionStore share one store.
 */
package com.norbebex.african100startups.di.component.module;

import com.norbebex.african100startups.data.preferences.UserPreferences;
import com.norbebex.african100startups.data.session.local.SessionStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreProvider implements Factory<SessionStore> {
  private final PreferencesModule module;
  private final Provider<UserPreferences> preferencesProvider;

  public LocalStoreProvider(PreferencesModule module, Provider<UserPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionStore get() {
    return provideRepository();
  }

  /**
   * Fails with a NullPointerException if the preferences provider yields null, because the module
   * returns its argument unchanged.
   */
  public SessionStore provideRepository() {
    return Preconditions.checkNotNull(
        module.provideRepository(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalStoreProvider create(PreferencesModule module, Provider<UserPreferences> preferencesProvider) {
    return new LocalStoreProvider(module, preferencesProvider);
  }
}
