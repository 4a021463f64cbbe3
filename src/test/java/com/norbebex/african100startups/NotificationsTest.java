/*
 * Adds a calendar notification for user "5" to the server's store, then logs in as that investor.
 * It checks the unread badge, the list opened from the toolbar bell, and where each row leads: the
 * meeting row to the meetings screen, the calendar row to the calendar screen and the chat row to
 * InboxActivity. Opening the list marks the notifications read on the server, and the badge then
 * hides. openNotifications reopens the list before each click and checks the toolbar title that
 * title reads, while find turns a known text prefix into the row's full text.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import standin.server.Store;

/** The notifications list from the toolbar bell; a row opens the inbox, the meetings or the calendar by its type. */
public class NotificationsTest extends AppTest {

    /**
     * Only the start of this row's text is fixed here, so find looks up the whole text before it
     * is clicked.
     */
    private static final String MEETING = "AgriLink asked for a meeting on";
    private static final String CHAT = "AgriLink: Great, I have sent a meeting request for today.";
    private static final String CALENDAR = "Demo day opens in the main hall.";

    @Test
    public void notificationsFromTheServerOpenTheScreenOfTheirType() {
        Store.Notification calendar = new Store.Notification();
        calendar.id = "599";
        calendar.userId = "5";
        // type decides which screen the row opens, so this one must lead to the calendar.
        calendar.type = "calender";
        calendar.message = CALENDAR;
        calendar.image = "default.png";
        calendar.date = "2020-01-01 09:00:00";
        calendar.refId = "301";
        server.store().notifications.add(calendar);

        MainActivity main = logIn("grace@example.com", "investor123");
        idleUntil("the unread badge", () -> main.findViewById(R.id.un_read_notification_count_container).isShown());
        // The added notification makes 3 unread, on top of the 2 seeded ones that MainScreenTest
        // counts.
        assertEquals("3", ((TextView) main.findViewById(R.id.un_read_notification_count_text)).getText().toString());

        openNotifications(main);
        assertTrue(shows(main, CHAT));
        assertTrue(shows(main, CALENDAR));
        // the server now counts them read, and the badge follows
        idleUntil("the badge to hide", () -> main.findViewById(R.id.un_read_notification_count_container).getVisibility() != View.VISIBLE);
        assertEquals(0, server.store().unreadNotifications("5"));

        // A meeting row opens the meetings screen inside MainActivity, which the toolbar title
        // confirms.
        clickText(main.getWindow().getDecorView(), find(main, MEETING));
        assertEquals(main.getString(R.string.nav_meetings), title(main));

        openNotifications(main);
        clickText(main.getWindow().getDecorView(), CALENDAR);
        assertEquals(main.getString(R.string.nav_my_calender), title(main));

        openNotifications(main);
        clickText(main.getWindow().getDecorView(), CHAT);
        next(InboxActivity.class);
    }

    private static void openNotifications(MainActivity main) {
        click(main, R.id.notifications);
        idleUntil("the notifications", () -> shows(main, MEETING));
        assertEquals(main.getString(R.string.notifications), title(main));
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The whole text shown that starts with the beginning given. */
    private static String find(MainActivity main, String start) {
        for (String text : texts(main)) {
            if (text.startsWith(start)) {
                return text;
            }
        }
        // Throwing AssertionError fails the test and names the prefix that matched nothing.
        throw new AssertionError("nothing shows " + start);
    }
}
