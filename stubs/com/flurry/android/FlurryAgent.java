/*
 * Stand-in for Flurry's FlurryAgent (its SDK reports to Flurry's servers, which no run here may reach):
 * the builder takes the app's settings and starts nothing; nothing is sent.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static class Builder {

        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
