/*
 * Drives the app's messaging service the way the host delivers pushes, then checks what follows.
 * push builds a message with id, type and image data plus a title and body. It starts the service
 * with that message, waits for the system notification posted under the given tag with id 0, and
 * checks its title and text. tap sends that notification's content intent and returns the main
 * screen that opens, so each check depends on the main screen routing by the message's type. The
 * token test calls onNewToken directly and reads the logged-in account, user 5, from the server's
 * store.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norbebex.african100startups.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.notification.services.Africa2018FireBaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages handed to the app's messaging service, as the host does; and a new token. */
public class PushTest extends AppTest {

    /**
     * Reads posted notifications through Robolectric's shadow of the system notification manager,
     * so the test sees what the service posted without a device.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Hands the push to the app's messaging service and waits for the system notification it shows under tag. */
    private static Notification push(String type, String id, String title, String body, String tag) {
        RemoteMessage message = new RemoteMessage.Builder()
                .addData("id", id).addData("type", type).addData("image", "startup_1.png")
                .setNotification(title, body).build();
        // Calling create and then startCommand mirrors how the system runs the service for a
        // delivered message; toIntent carries both the data fields and the notification fields.
        Robolectric.buildService(Africa2018FireBaseMessagingService.class, message.toIntent()).create().startCommand(0, 1);
        // The notification may be posted after the service call returns, so the test idles until
        // it exists instead of reading it at once.
        idleUntil("the " + type + " notification", () -> notifications().getNotification(tag, 0) != null);
        Notification shown = notifications().getNotification(tag, 0);
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, shown.extras.getString(Notification.EXTRA_TEXT));
        return shown;
    }

    /** Taps the notification: its intent opens the main screen, which opens the screen for the push's type. */
    private static MainActivity tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        MainActivity main = next(MainActivity.class);
        // idle lets the main screen finish routing to the screen for the push's type before
        // callers inspect it.
        idle();
        return main;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void aPushShowsANotificationThatOpensTheScreenForItsType() throws Exception {
        logIn("grace@example.com", "investor123");

        // The tag is passed separately from the id because, for this chat push, the expected tag
        // (221) is not the message id (403); for the meeting and calender pushes the tag equals
        // the id.
        Notification chat = push("chat", "403", "AgriLink", "Great, I have sent a meeting request for today.", "221");
        tap(chat);
        // A chat push goes one step past the main screen: the inbox opens next.
        next(InboxActivity.class);

        Notification meeting = push("meeting", "502", "Meeting request", "AgriLink asked for a meeting.", "502");
        MainActivity main = tap(meeting);
        assertEquals(main.getString(R.string.nav_meetings), title(main));

        // The type is sent spelled "calender", and the screen it leads to is titled with the
        // my-calendar navigation string.
        Notification calendar = push("calender", "505", "Agenda", "Agritech showcase starts tomorrow at 09:00.", "505");
        main = tap(calendar);
        assertEquals(main.getString(R.string.nav_my_calender), title(main));
    }

    @Test
    public void aNewTokenGoesToTheServer() {
        logIn("grace@example.com", "investor123");
        Africa2018FireBaseMessagingService service = Robolectric.buildService(Africa2018FireBaseMessagingService.class).create().get();
        service.onNewToken("token-from-the-host-2");
        // No idle runs between onNewToken and these checks, so they pass only if the token and a
        // language reach user 5's record during that call.
        assertEquals("token-from-the-host-2", server.store().user("5").pushToken);
        assertNotNull(server.store().user("5").lang);
    }
}
