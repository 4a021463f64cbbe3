package com.norbebex.african100startups.domain.analytics;

import com.google.android.gms.analytics.e_2;
import com.google.android.gms.analytics.h;

public class AnalyticsTracker {


    public interface ImageCallback {
        void onImageTracked(String response);
    }

    /**
     * Builds the string "Image~" plus imageUrl, so "x.png" gives "Image~x.png".
     */
    public static void trackImageView(String imageUrl , h tracker) {
        tracker.a("Image~" + imageUrl);
        tracker.a(new e_2.c_2().a());

    }
}
