/*
 * Builds the Retrofit instance and the ApiService on top of a supplied OkHttpClient.
 */
package com.norbebex.african100startups.di.component.module;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.util.ServerAddress;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiServiceFactory {
  public ApiServiceFactory() {
  }

  /**
   * The base URL is the server address plus "app/mobileApp/", whose trailing slash Retrofit
   * requires of a base URL. JSON bodies are converted with Gson.
   */
  public Retrofit createRetrofit(OkHttpClient okHttpClient) {
    return new Retrofit
        .Builder()
        .client(okHttpClient)
        .baseUrl(ServerAddress.URL + "app/mobileApp/")
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build();
  }

  public ApiService createApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
