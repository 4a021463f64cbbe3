/*
 * Reports an image view to Google Analytics by setting the tracker's screen name to "Image~" plus
 * the image URL and sending one screen-view hit.
 */
package com.norbebex.african100startups.domain.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {


    public interface ImageCallback {
        void onImageTracked(String response);
    }

    public static void trackImageView(String imageUrl , Tracker tracker) {
        tracker.setScreenName("Image~" + imageUrl);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }
}
