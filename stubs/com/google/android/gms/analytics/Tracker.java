/*
 * Stand-in for Google Analytics' Tracker (its SDK isn't served here and no run may reach its servers):
 * each hit sent is kept in memory (with the screen name set, under "&cd"; getHits reads them back);
 * nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        hits.add(hit);
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
