/*
 * Serves two boolean flags from one lazily created instance. Both flags read false until set, and
 * only the location flag has a setter here.
 */
package com.developer.iconcreations.icandroidanalytics.data.prefs.flags;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Boolean flags kept in the default shared preferences.
 */
public class PermissionFlags {

    private SharedPreferences prefs;
    /**
     * Created on the first getInstance call; later calls ignore their context.
     */
    private static PermissionFlags instance;
    private final String networkKeyName = "networkKey";
    private final String locationKeyName = "locationKey";

    private PermissionFlags(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PermissionFlags getInstance(Context context) {
        if (instance == null)
            instance = new PermissionFlags(PreferenceManager.getDefaultSharedPreferences(context));
        return instance;
    }

    public boolean isNetworkEnabled() {
        return prefs.getBoolean(networkKeyName, false);
    }

    public boolean isLocationEnabled() {
        return prefs.getBoolean(locationKeyName, false);
    }

    public void enableLocation() {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // isLocationEnabled returns true immediately afterwards.
        prefs.edit().putBoolean(locationKeyName, true).apply();
    }
}
