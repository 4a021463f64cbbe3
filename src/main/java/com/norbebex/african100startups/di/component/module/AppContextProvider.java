/*
 * Factory that returns the context held by AppModule on each get, failing with a
 * NullPointerException if that context is null. The app component memoizes it and feeds the
 * context to Picasso, preferences and the database.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextProvider implements Factory<Context> {
  private final AppModule module;

  public AppContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppContextProvider create(AppModule module) {
    return new AppContextProvider(module);
  }
}
