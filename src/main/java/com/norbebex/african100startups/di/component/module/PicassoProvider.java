/*
 * Factory that asks PicassoModule for a Picasso built from the context and downloader providers on
 * every get. Each get resolves both inputs first, so the downloader, and through it the
 * OkHttpClient, is created before Picasso if not yet made. A null result becomes a
 * NullPointerException. The app component memoizes this factory so one Picasso serves all screens.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoProvider implements Factory<Picasso> {
  private final PicassoModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Downloader> downloaderProvider;

  public PicassoProvider(PicassoModule module, Provider<Context> contextProvider, Provider<Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso();
  }

  public Picasso providePicasso() {
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), downloaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoProvider create(PicassoModule module, Provider<Context> contextProvider, Provider<Downloader> downloaderProvider) {
    return new PicassoProvider(module, contextProvider, downloaderProvider);
  }
}
