/*
 * Stores and reads one domain key string in the app's default shared preferences under the key
 * domainKey, behind the DomainKeyStore interface.
 */
package com.developer.iconcreations.icandroidanalytics.data.prefs.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.developer.iconcreations.icandroidanalytics.data.prefs.api.DomainKeyStore;

public class DomainKeyPrefs implements DomainKeyStore {

    private SharedPreferences prefs;
    private final String domainKeyName = "domainKey";

    public DomainKeyPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setDomainKey(String domainKey) {
        prefs.edit().putString(domainKeyName, domainKey).apply();
    }

    @Override
    public String getDomainKey() {
        // Returns null until setDomainKey has stored a value. Passing null to setDomainKey removes
        // the entry.
        return prefs.getString(domainKeyName, null);
    }
}
