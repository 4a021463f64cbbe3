/*
 * Builds and holds the app-wide object graph by wiring provider factories in dependency order and
 * wrapping each in DoubleCheck. As a result, every dependency is created lazily on first get and
 * then reused for the life of the component. The network chain runs from logging interceptor to
 * OkHttpClient to Retrofit to ApiService, and the same OkHttpClient also backs Picasso's
 * downloader. The application context feeds Picasso, SharedPreferences and the Room database.
 * Callers must go through Builder, which fills in default modules and insists on an AppModule.
 */
package com.norbebex.african100startups.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.preferences.UserPreferencesFactory;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.di.component.module.ApiServiceFactory;
import com.norbebex.african100startups.di.component.module.ApiServiceProvider;
import com.norbebex.african100startups.di.component.module.AppContextProvider;
import com.norbebex.african100startups.di.component.module.AppModule;
import com.norbebex.african100startups.di.component.module.DatabaseModule;
import com.norbebex.african100startups.di.component.module.DatabaseProvider;
import com.norbebex.african100startups.di.component.module.DownloaderProvider;
import com.norbebex.african100startups.di.component.module.LocalStoreProvider;
import com.norbebex.african100startups.di.component.module.LoggingInterceptorProvider;
import com.norbebex.african100startups.di.component.module.NetworkModule;
import com.norbebex.african100startups.di.component.module.OkHttpClientProvider;
import com.norbebex.african100startups.di.component.module.PicassoModule;
import com.norbebex.african100startups.di.component.module.PicassoProvider;
import com.norbebex.african100startups.di.component.module.PreferencesModule;
import com.norbebex.african100startups.di.component.module.PreferencesProvider;
import com.norbebex.african100startups.di.component.module.RetrofitProvider;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and not reassigned afterwards.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<Downloader> downloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SharedPreferences> preferencesProvider;

  /**
   * Not wrapped in DoubleCheck; its single use is as input to the memoized localStoreProvider, so
   * it is asked for a value only once per component.
   */
  private UserPreferencesFactory localStoreFactory;

  private Provider<SessionStore> localStoreProvider;

  private Provider<A1SDatabase> databaseProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each provider is built from providers created on earlier lines, so moving a line above its
   * inputs would pass null into create. Nothing is instantiated here; objects are made only when a
   * get call reaches them.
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

    // Wraps the AppModule's context. Builder.build requires the AppModule, so this source is
    // always present.
    this.contextProvider = DoubleCheck.provider(AppContextProvider.create(builder.appModule));

    // Reuses okHttpClientProvider, so image downloads share the API client's connection pool and
    // its body-level logging.
    this.downloaderProvider = DoubleCheck.provider(DownloaderProvider.create(builder.picassoModule, okHttpClientProvider));

    this.picassoProvider = DoubleCheck.provider(PicassoProvider.create(builder.picassoModule, contextProvider, downloaderProvider));

    this.preferencesProvider = DoubleCheck.provider(PreferencesProvider.create(builder.preferencesModule, contextProvider));

    // Gets SharedPreferences from preferencesProvider, which itself needs the context; the result
    // is later exposed as the SessionStore.
    this.localStoreFactory = UserPreferencesFactory.create(preferencesProvider);

    this.localStoreProvider = DoubleCheck.provider(LocalStoreProvider.create(builder.preferencesModule, localStoreFactory));

    this.databaseProvider = DoubleCheck.provider(DatabaseProvider.create(builder.databaseModule, contextProvider));
  }

  /**
   * Builds a new ViewModelFactory on every call, with a new AppExecutors and so fresh thread pools
   * each time. The other dependencies passed in are the shared memoized instances.
   */
  @Override
  public ViewModelFactory getPresentation() {
    return new ViewModelFactory(
      apiServiceProvider.get(),
      picassoProvider.get(),
      contextProvider.get(),
      localStoreProvider.get(),
      databaseProvider.get(),
      new AppExecutors());
  }

  /**
   * Same result as getPresentation, including a new factory each call.
   */
  @Override
  public ViewModelFactory getViewModelFactory() {
    return getPresentation();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public A1SDatabase getDatabase() {
    return databaseProvider.get();
  }

  /**
   * Returns the same memoized store instance as getSessionStore.
   */
  @Override
  public SessionStore getLocalStore() {
    return localStoreProvider.get();
  }

  @Override
  public SessionStore getSessionStore() {
    return localStoreProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  /**
   * Holds the modules until build. Every module except AppModule gets a default instance when left
   * unset, and only AppModule can be set from outside.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApiServiceFactory apiModule;

    private AppModule appModule;

    private PicassoModule picassoModule;

    private PreferencesModule preferencesModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiServiceFactory();
      }
      if (appModule == null) {
        // The context cannot be defaulted, so building without setAppModule fails here.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException rather than waiting for build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
