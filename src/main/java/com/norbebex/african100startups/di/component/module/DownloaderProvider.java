/*
 * Factory that, on every get, wraps the OkHttpClient from its provider in Picasso's
 * OkHttp3Downloader through PicassoModule, and turns a null result into a NullPointerException. In
 * the app component it gets the same memoized OkHttpClient as Retrofit, so image downloads pass
 * through that client's interceptors.
 */
package com.norbebex.african100startups.di.component.module;

import com.squareup.picasso.Downloader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class DownloaderProvider implements Factory<Downloader> {
  private final PicassoModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloaderProvider(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Downloader get() {
    return provideDownloader();
  }

  public Downloader provideDownloader() {
    return Preconditions.checkNotNull(
        module.provideDownloader(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DownloaderProvider create(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloaderProvider(module, okHttpClientProvider);
  }
}
