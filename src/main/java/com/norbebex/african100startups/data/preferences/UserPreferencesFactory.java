package com.norbebex.african100startups.data.preferences;

import android.content.SharedPreferences;

/**
 * Dagger factory that builds a UserPreferences around the SharedPreferences taken from the
 * injected provider. Each get() call asks the provider again and returns a new UserPreferences
 * instance, and create() is a static shorthand for the constructor.
 */
public final class UserPreferencesFactory implements dagger.internal.Factory<UserPreferences> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public UserPreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserPreferences get() {
        return new UserPreferences(preferencesProvider.get());
    }

    public static UserPreferencesFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new UserPreferencesFactory(preferencesProvider);
    }

}
