/*
 * Factory that builds a Retrofit instance around the OkHttpClient from its provider on every get,
 * via ApiServiceFactory.createRetrofit, and turns a null result into a NullPointerException. Both
 * components memoize it, so ApiServiceProvider builds its service from one shared Retrofit per
 * component.
 */
package com.norbebex.african100startups.di.component.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final ApiServiceFactory module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(ApiServiceFactory module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.createRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitProvider create(ApiServiceFactory module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(module, okHttpClientProvider);
  }
}
