/*
 * Gives read-only access to a stored domain key string.
 */
package com.developer.iconcreations.icandroidanalytics.data.prefs.api;

public interface DomainKeyStore {
    String getDomainKey();
}
