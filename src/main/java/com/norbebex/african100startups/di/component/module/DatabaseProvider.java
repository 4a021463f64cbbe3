/*
 * Factory that builds the Room database from the context provider by calling
 * DatabaseModule.provideDatabase on every get, rejecting a null result with a
 * NullPointerException. Each call makes a new database object, so the app component wraps this
 * factory in DoubleCheck and opens only one database per component.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;

import com.norbebex.african100startups.data.db.A1SDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Factory<A1SDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public A1SDatabase get() {
    return provideDatabase();
  }

  public A1SDatabase provideDatabase() {
    return Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseProvider create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseProvider(module, contextProvider);
  }
}
