/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService (Firebase isn't served here and no run
 * may reach its servers): a Service the host starts with a push intent (action
 * com.google.firebase.MESSAGING_EVENT, as the manifest's intent filter names it; made by
 * RemoteMessage.toIntent()). onStartCommand turns the intent back into a RemoteMessage and calls
 * onMessageReceived on a background thread, as the real service does, then stops itself.
 * Under Robolectric: Robolectric.buildService(TheService.class, message.toIntent()).create().startCommand(0, 1).
 * onNewToken is the subclass hook for a new token; this stand-in never issues one.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                        onMessageReceived(RemoteMessage.fromIntent(intent));
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
