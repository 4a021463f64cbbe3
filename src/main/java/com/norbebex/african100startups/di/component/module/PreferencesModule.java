/*
 * Supplies the default SharedPreferences for a context and exposes a UserPreferences object as the
 * SessionStore.
 */
package com.norbebex.african100startups.di.component.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norbebex.african100startups.data.preferences.UserPreferences;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class PreferencesModule {

  SharedPreferences providePreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Returns the argument itself, so the store and the preferences object are one instance.
   */
  SessionStore provideRepository(UserPreferences userPreferences) {
    return userPreferences;
  }
}
