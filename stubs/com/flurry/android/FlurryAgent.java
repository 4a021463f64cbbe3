/*
 * Stand-in for Flurry's FlurryAgent (its SDK reports to Flurry's servers, which no run here may reach):
 * Builder.build records that the agent was started (isSessionActive reads it back); nothing is sent.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private static volatile boolean started;

    private FlurryAgent() {
    }

    public static boolean isSessionActive() {
        return started;
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            started = true;
        }
    }
}
