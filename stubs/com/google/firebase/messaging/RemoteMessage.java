/*
 * Stand-in for Firebase Messaging's RemoteMessage (Firebase isn't served here and no run may reach
 * its servers): a push, with its data map and its optional notification (title, body). Tests and
 * host-side code build one with the Builder and hand it to the app's FirebaseMessagingService with
 * toIntent() (see FirebaseMessagingService).
 */
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String TITLE_KEY = "gcm.notification.title";
    private static final String BODY_KEY = "gcm.notification.body";

    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification payload, or null when the push carries data only. */
    public Notification getNotification() {
        return notification;
    }

    /** The intent the host starts the app's messaging service with for this push. */
    public Intent toIntent() {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        if (notification != null) {
            intent.putExtra(TITLE_KEY, notification.title);
            intent.putExtra(BODY_KEY, notification.body);
        }
        return intent;
    }

    static RemoteMessage fromIntent(Intent intent) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (!key.equals(TITLE_KEY) && !key.equals(BODY_KEY)) {
                    data.put(key, extras.getString(key));
                }
            }
        }
        boolean hasNotification = extras != null && (extras.containsKey(TITLE_KEY) || extras.containsKey(BODY_KEY));
        return new RemoteMessage(data, hasNotification
                ? new Notification(extras.getString(TITLE_KEY), extras.getString(BODY_KEY)) : null);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data, notification);
        }
    }
}
