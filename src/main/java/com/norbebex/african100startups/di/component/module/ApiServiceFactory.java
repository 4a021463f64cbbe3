package com.norbebex.african100startups.di.component.module;

import com.norbebex.african100startups.data.api.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiServiceFactory {
  public ApiServiceFactory() {
  }

  public Retrofit createRetrofit(OkHttpClient okHttpClient) {
    return new Retrofit
        .Builder()
        .client(okHttpClient)
        .baseUrl("http://203.0.113.10/app/mobileApp/")
        .a(f.a.a.a_2.a())
        .build();
  }

  public ApiService createApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
