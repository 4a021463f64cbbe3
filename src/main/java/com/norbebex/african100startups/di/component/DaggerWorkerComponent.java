/*
 * Smaller dependency graph for background download workers, wiring only the network chain: logging
 * interceptor to OkHttpClient to Retrofit to ApiService. Each link is memoized with DoubleCheck,
 * so one instance of each lives per component. inject hands the ApiService to a DownloadFileWorker
 * through WorkerInjector. Its providers are separate from DaggerAppComponent's, so a worker graph
 * gets its own OkHttpClient and Retrofit rather than sharing the app's.
 */
package com.norbebex.african100startups.di.component;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.di.component.module.ApiServiceFactory;
import com.norbebex.african100startups.di.component.module.ApiServiceProvider;
import com.norbebex.african100startups.di.component.module.AppModule;
import com.norbebex.african100startups.di.component.module.LoggingInterceptorProvider;
import com.norbebex.african100startups.di.component.module.NetworkModule;
import com.norbebex.african100startups.di.component.module.OkHttpClientProvider;
import com.norbebex.african100startups.di.component.module.RetrofitProvider;
import com.norbebex.african100startups.domain.workers.DownloadFileWorker;
import com.norbebex.african100startups.domain.workers.WorkerInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class DaggerWorkerComponent implements WorkerComponent {
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private DaggerWorkerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each provider depends on the one built on the line before, so this order must be kept.
   */
  private void initialize(final Builder builder) {

    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorProvider.create(builder.networkModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(builder.networkModule, loggingInterceptorProvider));

    this.retrofitProvider =
        DoubleCheck.provider(RetrofitProvider.create(builder.apiModule, okHttpClientProvider));

    this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider.create(builder.apiModule, retrofitProvider));
  }

  /**
   * The worker holds no ApiService from this component until this runs.
   */
  @Override
  public void inject(DownloadFileWorker worker) {
    injectWorker(worker);
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  /**
   * Returns the worker for chaining. Every worker injected by one component receives the same
   * memoized ApiService.
   */
  private DownloadFileWorker injectWorker(DownloadFileWorker worker) {
    WorkerInjector.injectApiService(worker, apiServiceProvider.get());
    return worker;
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ApiServiceFactory apiModule;

    private Builder() {
    }

    /**
     * Both modules are defaulted, so build needs no input and, unlike the app component, no
     * context.
     */
    public WorkerComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiServiceFactory();
      }
      return new DaggerWorkerComponent(this);
    }

    // The module is not used by this component; it is only checked for null.
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
