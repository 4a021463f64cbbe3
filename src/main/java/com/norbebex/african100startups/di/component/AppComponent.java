/*
 * Contract for the app-wide graph that hands out view-model factories, image loading, the
 * database, the session store and the API client.
 */
package com.norbebex.african100startups.di.component;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

public interface AppComponent {

  ViewModelFactory getPresentation();

  ViewModelFactory getViewModelFactory();

  Picasso getPicasso();

  A1SDatabase getDatabase();

  SessionStore getLocalStore();

  SessionStore getSessionStore();

  ApiService getApiService();
}
