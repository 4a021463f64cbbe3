/*
 * Stand-in for Firebase Messaging's FirebaseMessaging (Firebase isn't served here and no run may reach
 * its servers): topic subscriptions are kept in a set in this process (getTopics reads them back).
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    public Set<String> getTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }
}
