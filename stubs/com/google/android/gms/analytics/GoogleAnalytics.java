/*
 * Stand-in for Google Analytics' GoogleAnalytics (its SDK isn't served here and no run may reach its
 * servers): one per process, it makes Trackers that keep nothing and send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the given tracker configuration (an XML resource id, not read here). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
