/*
 * Factory that returns the context's default SharedPreferences through PreferencesModule on every
 * get, failing with a NullPointerException if the module yields null. The app component memoizes
 * it and feeds the result to UserPreferencesFactory, which builds the object later exposed as the
 * SessionStore.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;
  private final Provider<Context> contextProvider;

  public PreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  public SharedPreferences providePreferences() {
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesProvider create(PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesProvider(module, contextProvider);
  }
}
