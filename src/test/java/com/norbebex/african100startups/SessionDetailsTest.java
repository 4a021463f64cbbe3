/*
 * Opens a session from the agenda, checks its details and speakers, then follows a speaker to
 * their profile. It reuses the agenda test's static helpers to open the agenda, find a row by its
 * text and read a recycler's rows. Each screen's content comes from the server, so the test first
 * waits for a list to fill and only then checks the fixed texts, times and other rows.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

/** A session's details (title, day, times, speakers); a speaker opens their profile. */
public class SessionDetailsTest extends AppTest {

    @Test
    public void sessionShowsItsSpeakersWhoOpenTheirProfile() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        RecyclerView agenda = AgendaTest.openAgenda(main);
        // The row is found by the session title, and the click goes to the view inside it that
        // shows that same title.
        clickText(AgendaTest.row(agenda, "Panel: Raising your seed round"), "Panel: Raising your seed round");

        AgendaDetailsActivity details = next(AgendaDetailsActivity.class);
        RecyclerView speakers = details.findViewById(R.id.speaker_recycler);
        // The header fields are checked only after a speaker row appears, so they are read once
        // the server's answer is on screen.
        idleUntil("the speakers", () -> AgendaTest.rows(speakers).contains("Fatima Benali"));
        assertTrue(shows(details, "Panel: Raising your seed round"));
        assertTrue(shows(details, app().getString(R.string.today)));
        assertTrue(shows(details, "14:00 - 15:00"));
        assertTrue(shows(details, app().getString(R.string.add_to_my_calendar)));
        assertTrue(AgendaTest.rows(speakers).contains("Samuel Adeyemi"));
        // Speaker rows carry a title line as well as the name, so the title is found among the
        // rows' texts.
        assertTrue(AgendaTest.rows(speakers).contains("Partner, Maghreb Growth Fund"));

        clickText(AgendaTest.row(speakers, "Fatima Benali"), "Fatima Benali");
        AttendeeDetailsActivity profile = next(AttendeeDetailsActivity.class);
        RecyclerView sessions = profile.findViewById(R.id.agenda_items_recycler);
        // The profile loads its own sessions separately, so the test waits again before checking
        // them.
        idleUntil("the speaker's sessions", () -> AgendaTest.rows(sessions).contains("Investor roundtable"));
        assertTrue(shows(profile, "Fatima Benali"));
        assertTrue(shows(profile, "Invests in fintech and logistics across North Africa."));
        // The speaker's session list includes the session the test started from, so the link holds
        // in both directions.
        assertTrue(AgendaTest.rows(sessions).contains("Panel: Raising your seed round"));
        assertTrue(AgendaTest.rows(sessions).contains("Pitch finals"));
    }
}
