/*
 * Builds the base of the HTTP stack: a logging interceptor that routes its lines through Timber,
 * and an OkHttpClient that applies it to every call.
 */
package com.norbebex.african100startups.di.component.module;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

public class NetworkModule {

  public HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        Timber.d(message);
      }
    });

    // BODY level logs request and response lines, headers and complete bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    return loggingInterceptor;
  }

  public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return new OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build();
  }
}
