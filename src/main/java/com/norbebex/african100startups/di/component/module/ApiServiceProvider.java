/*
 * Factory that turns the Retrofit instance from its provider into the ApiService by calling
 * ApiServiceFactory.createApiService on every get. It keeps no instance itself; the components
 * wrap it in DoubleCheck to get one shared service.
 */
package com.norbebex.african100startups.di.component.module;

import com.norbebex.african100startups.data.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final ApiServiceFactory module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(ApiServiceFactory module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  /**
   * A null from the module becomes a NullPointerException with this message instead of being
   * passed on.
   */
  public ApiService provideApiService() {
    return Preconditions.checkNotNull(
        module.createApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that the components call in place of the constructor.
   */
  public static ApiServiceProvider create(ApiServiceFactory module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }
}
