/*
 * Factory that builds an OkHttpClient around the interceptor from its provider on every get,
 * through NetworkModule.provideOkHttpClient. Each call produces a new client with its own
 * connection pool, so both components wrap this factory in DoubleCheck. That single client then
 * serves Retrofit and, in the app component, Picasso's downloader.
 */
package com.norbebex.african100startups.di.component.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  /**
   * A null client from the module is turned into a NullPointerException carrying this message.
   */
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientProvider create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientProvider(module, loggingInterceptorProvider);
  }
}
