/*
 * Stand-in for Google Analytics' Tracker (its SDK isn't served here and no run may reach its servers):
 * it takes the screen names and hits the app gives it and sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
