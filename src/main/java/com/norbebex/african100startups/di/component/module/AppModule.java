/*
 * Holds the context given at construction so the graph can hand it on.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;

public class AppModule {
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
