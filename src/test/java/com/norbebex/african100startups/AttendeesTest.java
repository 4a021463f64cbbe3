/*
 * Logs in as a seeded participant and drives the attendees screen through ListScreenTest's
 * helpers. The name column is compared with the server store's users, the role filter is toggled,
 * and profiles are opened to check which sections and buttons they show. The second test sends a
 * message and meeting requests from a row and from a profile, and reads the outcome from the
 * started intent and the server store. namesOf builds the expected names straight from the store.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

/** Attendees: the list from the server by name, the role filter, the profiles, message and meeting requests. */
public class AttendeesTest extends ListScreenTest {

    @Test
    public void listSortedByNameFilteredByRoleAndProfilesOpen() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        openDrawer(main, R.id.nav_attendees);
        RecyclerView list = main.findViewById(R.id.attendee_recycler);
        row(list, "Grace Mensah");
        // The expected list comes from the store itself, so it follows whatever users the seed
        // holds.
        assertEquals(namesOf(null), column(list, R.id.attendee_tv_name));

        click(main, R.id.type_frame);
        pickFilters("Investor");
        // One role is chosen, so the screen title counts one filter.
        assertTrue(shows(main, "Attendees (1)"));
        assertEquals(namesOf("Investor"), column(list, R.id.attendee_tv_name));

        click(main, R.id.type_frame);
        // Investor is already chosen, so picking it again clears it. Only Participant stays, still
        // one filter, and the list keeps only participants.
        pickFilters("Investor", "Participant");
        assertTrue(shows(main, "Attendees (1)"));
        assertEquals(namesOf("Participant"), column(list, R.id.attendee_tv_name));

        click(main, R.id.type_frame);
        // Picking Participant again clears the last role, so every non-startup user is listed and
        // Dr. Wanjiru Kamau's row can be found.
        pickFilters("Participant");
        row(list, "Dr. Wanjiru Kamau").performClick();
        AttendeeDetailsActivity speaker = open(AttendeeDetailsActivity.class);
        idleUntil("the speaker's sessions", () -> shows(speaker, "Agritech showcase"));
        assertTrue(shows(speaker, "Head of Innovation, East Africa Health Fund"));
        assertTrue(shows(speaker, "Opening keynote: Africa's next 100 startups"));
        assertTrue(shows(speaker, "Pitch finals"));
        // Her profile lists her sessions but hides both the message and meeting buttons; Grace's
        // profile, below, is the reverse.
        assertFalse(speaker.findViewById(R.id.message_btn).isShown());
        assertFalse(speaker.findViewById(R.id.schedule_meeting_btn).isShown());

        // The main screen's list is still there behind the opened profile, so the next row is
        // taken from it.
        row(list, "Grace Mensah").performClick();
        AttendeeDetailsActivity investor = open(AttendeeDetailsActivity.class);
        assertTrue(shows(investor, "Early-stage investor in fintech and agritech across West Africa."));
        assertFalse(investor.findViewById(R.id.sessions).isShown());
        assertTrue(investor.findViewById(R.id.message_btn).isShown());
        assertTrue(investor.findViewById(R.id.schedule_meeting_btn).isShown());
    }

    @Test
    public void messageAndMeetingRequestFromTheListAndTheProfile() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        openDrawer(main, R.id.nav_attendees);
        RecyclerView list = main.findViewById(R.id.attendee_recycler);

        row(list, "Grace Mensah").findViewById(R.id.msg_btn).performClick();
        // The intent is only read, not started. Its extra must be "5", the id under which Grace's
        // calendar and messages are kept in the other tests.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5", chat.getStringExtra("inboxIdKey"));

        row(list, "Grace Mensah").findViewById(R.id.schedule_meeting_btn).performClick();
        pickSlot(main, "10:30 AM");
        idleUntil("the request sent", () -> shows(main, "Meeting request sent"));
        // The meeting request is read back from the server store rather than from the screen.
        assertTrue(holdsRequest("8", "5", "102"));

        row(list, "Omar Haddad").performClick();
        AttendeeDetailsActivity omar = open(AttendeeDetailsActivity.class);
        click(omar, R.id.schedule_meeting_btn);
        pickSlot(omar, "11:30 AM");
        idleUntil("the request sent", () -> shows(omar, "Meeting request sent"));
        assertTrue(holdsRequest("8", "6", "107"));
    }

    /** The server's non-startup users (of one role, or all), by name. */
    private List<String> namesOf(String role) {
        List<String> names = new ArrayList<>();
        for (Store.User u : server.store().users) {
            // Startup users are left out, and a null role keeps every other role.
            if (!"Startup".equals(u.role) && (role == null || role.equals(u.role))) {
                names.add(u.name);
            }
        }
        // Sorted without regard to case, for example Dr. Wanjiru Kamau, then Grace Mensah, then
        // Omar Haddad, the order the list is expected to show.
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
