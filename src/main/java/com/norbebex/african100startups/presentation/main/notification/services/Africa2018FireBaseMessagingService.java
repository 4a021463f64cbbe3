/*
 * Turns each incoming push into a system notification and keeps the server's copy of the device
 * token current. The service reads the notification's title and body from the notification
 * payload, and its id, type and image from the data map. It builds a tap intent to MainActivity
 * carrying the type and picks a large icon. It then asks the repositories to refresh unread counts
 * and posts the notification under a string tag. On a token change it reads the stored user id and
 * language and sends them with the token in a blocking API call.
 */
package com.norbebex.african100startups.presentation.main.notification.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.di.component.DaggerWorkerComponent;
import com.norbebex.african100startups.di.component.module.AppModule;
import com.norbebex.african100startups.data.stats.StatsRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.auth.request.AuthRequest;
import com.norbebex.african100startups.data.message.InboxRepository;
import com.norbebex.african100startups.data.preferences.UserPreferences;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Notification;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.util.ServerAddress;

import java.io.IOException;

/**
 * Shows one system notification per incoming push message, and posts the device token with the
 * stored user id and language whenever the token changes.
 */
public class Africa2018FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned by initDependencies, which onMessageReceived calls before showNotification;
     * showNotification dereferences both fields without a check.
     */
    InboxRepository inboxRepository;
    StatsRepository statsRepository;

    /**
     * Tag shared by every chat notification. notify with the same tag and id 0 replaces the
     * earlier chat notification instead of adding another.
     */
    private final String defaultNotificationId = "221";

    public Africa2018FireBaseMessagingService() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Order matters: showNotification uses inboxRepository and statsRepository, which are only
        // set here.
        initDependencies();
        showNotification(remoteMessage);
    }

    private void initDependencies() {
        UserPreferences userPreferences = new UserPreferences(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        // A fresh component and AppModule are built on every message to obtain the ApiService.
        ApiService apiService = DaggerWorkerComponent.builder().appModule(new AppModule(getApplicationContext())).build().getApiService();
        inboxRepository = InboxRepository.getInstance(apiService, userPreferences);
        statsRepository = StatsRepository.getInstance(apiService, userPreferences);
    }

    private void showNotification(RemoteMessage remoteMessage) {
        String metaId = remoteMessage.getData().get("id");
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();
        String type = remoteMessage.getData().get("type");
        String image = remoteMessage.getData().get("image");

        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtras(bundle);
        // CLEAR_TOP: if MainActivity is already in the task, the activities above it are finished
        // and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the message id, so each id gets its own PendingIntent; for
        // example, id "17" gives request code 17. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing one with the same code, so a repeat of id 17 carries the newest type.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.valueOf(metaId), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The type string must exactly match a NotificationType constant name; otherwise valueOf
        // throws IllegalArgumentException.
        Notification.NotificationType notificationType = Notification.NotificationType.valueOf(type);
        Bitmap bigPicture;
        if (notificationType == Notification.NotificationType.meeting || notificationType == Notification.NotificationType.chat) {

            try {
                // Picasso's get() downloads synchronously on the calling thread. For example,
                // image "a.png" loads ServerAddress.URL + "events_app/uploads/a.png". If the
                // download throws IOException, the launcher icon is used instead.
                bigPicture = Picasso.get().load(ServerAddress.URL + "events_app/uploads/" + image).get();
            } catch (IOException e) {
                bigPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }
        } else {
            bigPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        //Update likes
        statsRepository.loadUnreadNotifications();

        //If chat, observe the message, reuse a fixed notification id and update votes
        if (notificationType == Notification.NotificationType.chat) {
            //Observe message
            inboxRepository.observeMessage(metaId);
            // The message is observed under its real id before metaId is overwritten. The
            // PendingIntent already took its request code from the original id, so only the
            // notification tag becomes the fixed one.
            metaId = defaultNotificationId;
            //Update votes
            statsRepository.loadUnreadMessages();
        }

        buildAndShowNotification(bigPicture, title, pendingIntent, metaId, body);
    }

    /**
     * Called with each new device token; the token is sent before the superclass call.
     */
    @Override
    public void onNewToken(String deviceTokem) {
        // User id and language come from the same default shared preferences that UserPreferences
        // reads elsewhere in this class.
        SessionStore userPreferences = new UserPreferences(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        String userId = userPreferences.getUserId();
        String language = userPreferences.getLanguage();

        // Blocks until the server call finishes or fails.
        sendDeviceToken(deviceTokem , userId, language);
        super.onNewToken(deviceTokem);
    }

    private void buildAndShowNotification(Bitmap bigPicture, String title, PendingIntent pendingIntent, String metaId, String body) {
        // The device's default notification sound is attached to every notification.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification when the user taps it and the content intent
        // fires.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "Africa2018Chanel")
                        .setSmallIcon(R.mipmap.notifications_small_icon)
                        .setLargeIcon(bigPicture)
                        .setContentText(body)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The tag, not the numeric id, separates notifications. Meetings with ids "5" and "6" show
        // two entries, while two chat messages both use tag "221", so the second replaces the
        // first.
        notificationManager.notify(metaId, 0, notificationBuilder.build());
    }

    private void sendDeviceToken(String deviceToken, String userId, String language) {
        ApiService apiService = DaggerWorkerComponent.builder()
                .appModule(new AppModule(getApplicationContext()))
                .build().getApiService();
        try {
            // Runs synchronously on the calling thread; the response is not read, and an
            // IOException is only printed.
            apiService.changeToken(new AuthRequest(language, userId, deviceToken)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
