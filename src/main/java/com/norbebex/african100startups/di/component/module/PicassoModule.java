/*
 * Builds Picasso so its images are fetched through a given OkHttpClient, using an
 * OkHttp3Downloader as the bridge.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class PicassoModule {

  public Downloader provideDownloader(OkHttpClient okHttpClient) {
    return new OkHttp3Downloader(okHttpClient);
  }

  /**
   * Uses Picasso.Builder rather than the global singleton, so this instance exists only where the
   * graph hands it out.
   */
  public Picasso providePicasso(Context context, Downloader downloader) {
    Picasso picasso = new Picasso
        .Builder(context)
        .downloader(downloader)
        .build();
    return picasso;
  }
}
