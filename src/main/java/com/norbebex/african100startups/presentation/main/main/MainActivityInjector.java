package com.norbebex.african100startups.presentation.main.main;

import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.squareup.picasso.Picasso;

/**
 * Static setters for MainActivity's package-visible fields. They must run before onCreate reads
 * session, picasso or presenter.
 */
public final class MainActivityInjector {
    public static void injectSession(MainActivity target, SessionStore value) {
        target.session = value;
    }

    public static void injectDatabase(MainActivity target, A1SDatabase value) {
        target.database = value;
    }

    public static void injectPicasso(MainActivity target, Picasso value) {
        target.picasso = value;
    }

    /**
     * presenter is the ViewModelFactory that createViewModel passes to ViewModelProviders.
     */
    public static void injectPresenter(MainActivity target, ViewModelFactory value) {
        target.presenter = value;
    }
}
