package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.african100startups.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Adding a session from the agenda, its details or a speaker's profile stores it on the server and marks
 * it; removing it unmarks it; my calendar shows the sessions added and the accepted meetings, grouped by day.
 */
public class CalendarTest extends AppTest {

    private static final String ADD = "Add to my calendar";
    private static final String REMOVE = "Remove from calendar";

    @Test
    public void sessionsAddedFromEveryScreenShowInMyCalendarByDay() {
        // Grace has the opening keynote (day 1) and the workshop (day 2), and an accepted meeting with PayBridge (day 2).
        MainActivity main = logIn("grace@example.com", "investor123");
        RecyclerView agenda = AgendaTest.openAgenda(main);

        // From the agenda: add one session, remove another.
        toggle(agenda, "Fintech pitch session", R.id.add_to_calendar_frame, REMOVE);
        toggle(agenda, "Opening keynote: Africa's next 100 startups", R.id.add_to_calendar_frame, ADD);
        assertEquals(new HashSet<>(Arrays.asList("303", "306")), server.store().calendar.get("5"));

        // From a session's details; going back marks it in the agenda too.
        clickText(AgendaTest.row(agenda, "Investor roundtable"), "Investor roundtable");
        AgendaDetailsActivity details = next(AgendaDetailsActivity.class);
        click(details, R.id.add_to_calendar);
        idleUntil("the session added", () -> shows(details, REMOVE));
        assertTrue(server.store().calendar.get("5").contains("307"));
        details.onBackPressed();
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        idleUntil("the agenda marked", () -> texts(AgendaTest.row(agenda, "Investor roundtable")).contains(REMOVE));

        // From a speaker's profile.
        clickText(AgendaTest.row(agenda, "Healthtech deep dive"), "Healthtech deep dive");
        AgendaDetailsActivity healthtech = next(AgendaDetailsActivity.class);
        RecyclerView speakers = healthtech.findViewById(R.id.speaker_recycler);
        idleUntil("the speaker", () -> AgendaTest.rows(speakers).contains("Dr. Wanjiru Kamau"));
        clickText(AgendaTest.row(speakers, "Dr. Wanjiru Kamau"), "Dr. Wanjiru Kamau");
        AttendeeDetailsActivity speaker = next(AttendeeDetailsActivity.class);
        RecyclerView sessions = speaker.findViewById(R.id.agenda_items_recycler);
        idleUntil("the speaker's sessions", () -> AgendaTest.rows(sessions).contains("Pitch finals"));
        toggle(sessions, "Pitch finals", R.id.add_to_calendar, REMOVE);
        assertTrue(server.store().calendar.get("5").contains("309"));

        // My calendar, grouped by day.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_calender, 0);
        idleUntil("my calendar", () -> main.findViewById(R.id.calender_recycler) != null);
        RecyclerView calendar = main.findViewById(R.id.calender_recycler);
        idleUntil("my calendar's entries", () -> AgendaTest.rows(calendar).contains("Pitch finals"));
        Calendar day3 = Calendar.getInstance();
        day3.add(Calendar.DAY_OF_MONTH, 2);
        List<String> rows = AgendaTest.rows(calendar);
        assertEquals(Arrays.asList(
                "Today", "10:30 AM", "12:00", "Fintech pitch session",
                "Tomorrow", "09:00 AM", "09:30", "Meeting with PayBridge",
                "11:00 AM", "12:30", "Workshop: Building for scale",
                "15:00 PM", "16:00", "Investor roundtable",
                new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.US).format(day3.getTime()), "13:00 PM", "15:00", "Pitch finals"),
                rows);
        assertFalse(rows.contains("Opening keynote: Africa's next 100 startups"));
    }

    /** Clicks the calendar toggle in the session's row and waits until the row shows the new label. */
    private static void toggle(RecyclerView list, String title, int toggleId, String label) {
        View row = AgendaTest.row(list, title);
        row.findViewById(toggleId).performClick();
        idleUntil(title + " to show " + label, () -> texts(AgendaTest.row(list, title)).contains(label));
    }
}
