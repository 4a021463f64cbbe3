/*
 * Adds a pending request from user "8" to user "5" to the server's store, then logs in as the
 * investor and walks the two tabs of the meetings screen. The first tab lists the user's meetings
 * and the second lists the requests sent to the user, each a RecyclerView grouped under date
 * headers. Accepting a request marks it accepted on the server and moves it to the first tab;
 * declining one marks it declined and removes its row, while the date headers stay. page finds a
 * tab's list through the MeetingsFragment's child fragments, and row and lines come from
 * ListScreenTest.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.meetings.MeetingsFragment;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsFragment;

import org.junit.Test;

import java.util.Arrays;

import standin.server.Store;

/** Meetings: my meetings and the requests to me, grouped by date; accepting and declining a request. */
public class MeetingsTest extends ListScreenTest {

    @Test
    public void acceptedRequestMovesIntoMyMeetingsAndDeclinedOneGoes() {
        // The meeting is added before login, so the requests list contains it when it first loads;
        // slot "105" on day "2" is the one the list shows under Tomorrow as 09:30 AM - 10:00 AM.
        Store.Meeting kofi = new Store.Meeting();
        kofi.id = "901";
        kofi.senderId = "8";
        kofi.receiverId = "5";
        kofi.slotId = "105";
        kofi.dayId = "2";
        kofi.status = "pending";
        server.store().meetings.add(kofi);

        MainActivity main = logIn("grace@example.com", "investor123");
        openDrawer(main, R.id.nav_meetings);
        // Both pages are found before any tab switch, and the same two lists are read again after
        // later switches.
        RecyclerView mine = page(main, UserMeetingsFragment.class);
        RecyclerView requests = page(main, MeetingRequestsFragment.class);
        row(mine, "Meeting with PayBridge");
        // The first tab prints 24-hour times, while the requests tab below prints AM/PM, so the
        // expected strings differ in format between tabs.
        assertEquals(Arrays.asList("Tomorrow", "Meeting with PayBridge | 09:00 - 09:30"), lines(mine));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle();
        row(requests, "Meeting with AgriLink");
        assertEquals(Arrays.asList("Today", "Meeting with AgriLink | 10:00 AM - 10:30 AM",
                "Tomorrow", "Meeting with Kofi Asante | 09:30 AM - 10:00 AM"), lines(requests));

        row(requests, "Meeting with AgriLink").findViewById(R.id.accept_btn).performClick();
        // An item count of 3 is the 4 items minus the accepted row; the Today header stays even
        // with nothing under it.
        idleUntil("the accepted request gone", () -> requests.getAdapter().getItemCount() == 3);
        assertEquals("accepted", server.store().meeting("201").status);
        assertEquals(Arrays.asList("Today", "Tomorrow", "Meeting with Kofi Asante | 09:30 AM - 10:00 AM"), lines(requests));

        tabs.getTabAt(0).select();
        idle();
        // The accepted meeting now appears in the first tab under its own Today header, after the
        // existing Tomorrow group.
        assertEquals(Arrays.asList("Tomorrow", "Meeting with PayBridge | 09:00 - 09:30",
                "Today", "Meeting with AgriLink | 10:00 AM - 10:30 AM"), lines(mine));

        tabs.getTabAt(1).select();
        idle();
        row(requests, "Meeting with Kofi Asante").findViewById(R.id.decline_btn).performClick();
        idleUntil("the declined request gone", () -> requests.getAdapter().getItemCount() == 2);
        // The test checks the very object it added, which the store's list holds.
        assertEquals("declined", kofi.status);
        assertEquals(Arrays.asList("Today", "Tomorrow"), lines(requests));
    }

    /** The list of one tab of the meetings screen. */
    private static RecyclerView page(MainActivity main, Class<? extends Fragment> tab) {
        // Walks the activity's fragments to the MeetingsFragment, then that fragment's child
        // fragments to a page of the requested type.
        for (Fragment screen : main.getSupportFragmentManager().getFragments()) {
            if (screen instanceof MeetingsFragment) {
                for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(page)) {
                        return page.getView().findViewById(R.id.meetings_recycler);
                    }
                }
            }
        }
        // fail throws, so the return after it exists only to satisfy Java's rule that the method
        // must return a value.
        fail("no " + tab.getSimpleName() + " shown");
        return null;
    }
}
