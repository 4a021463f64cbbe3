/*
 * Logs in as a seeded participant, opens the agenda from the drawer and checks its day headers,
 * session order, times and calendar toggles against the seeded sessions, then the Room cache, then
 * the track filter sheet. The static helpers openAgenda, rows and row are also used by other
 * tests. rows and row(text) walk the adapter position by position through row(position), which
 * scrolls and forces a layout so that each position has a bound view holder to read from.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The agenda by day from the server, cached in Room, filtered by track through the filter sheet. */
public class AgendaTest extends AppTest {

    @Test
    public void agendaByDayFilteredByTrack() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        RecyclerView list = openAgenda(main);

        List<String> rows = rows(list);
        // Three days, each headed by its day of the month; the sessions in order, with their times.
        String day1 = String.valueOf(LocalDate.now().getDayOfMonth());
        String day3 = String.valueOf(LocalDate.now().plusDays(2).getDayOfMonth());
        // Each check compares positions in the flattened text list, so a day header must come
        // before the first session of its day, and the sessions of one day keep their order.
        assertTrue(rows.indexOf(day1) < rows.indexOf("Exhibition hall & networking"));
        assertTrue(rows.indexOf("Fintech pitch session") < rows.indexOf("Agritech showcase"));
        // lastIndexOf takes the last text equal to day 3's number, so an earlier row showing the
        // same bare number cannot pass for the header.
        assertTrue(rows.indexOf("Agritech showcase") < rows.lastIndexOf(day3));
        assertTrue(rows.lastIndexOf(day3) < rows.indexOf("Healthtech deep dive"));
        assertTrue(rows.contains("10:30-12:00"));
        // Each session row shows one of the two toggle labels, so ten labels means ten sessions,
        // the same count the cache must hold below.
        assertEquals(10, rows.stream().filter(t -> t.equals(app().getString(R.string.add_to_my_calendar))
                || t.equals(app().getString(R.string.remove_from_calendar))).count());

        // The agenda is kept in Room, one row a session.
        try (Cursor cached = A1SApp.getApp(main).getAppComponent().getDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT title FROM AgendaItemDb")) {
            assertEquals(10, cached.getCount());
        }

        // Filter by the "Startup pitches" track.
        click(main, R.id.track_frame);
        // The click above opened the filter sheet as a dialog, and it is the latest one
        // Robolectric recorded.
        Dialog sheet = ShadowDialog.getLatestDialog();
        idleUntil("the tracks", () -> texts(sheet.getWindow().getDecorView()).contains("Startup pitches"));
        assertTrue(texts(sheet.getWindow().getDecorView()).contains(app().getString(R.string.tracks)));
        clickText(sheet.getWindow().getDecorView(), "Startup pitches");
        sheet.findViewById(R.id.done_btn).performClick();
        // Both halves are needed: a session of the chosen track must be back and one outside it
        // gone, so a list that is still empty or still unfiltered does not count.
        idleUntil("the filtered agenda", () -> rows(list).contains("Healthtech deep dive") && !rows(list).contains("Pitch finals"));

        rows = rows(list);
        assertTrue(rows.contains("Fintech pitch session"));
        assertTrue(rows.contains("Agritech showcase"));
        assertTrue(rows.contains("Healthtech deep dive"));
        assertFalse(rows.contains("Opening keynote: Africa's next 100 startups"));
        assertFalse(rows.contains("Workshop: Building for scale"));
        // With one track chosen, the filter label reads the tracks string followed by " (1)".
        assertTrue(shows(main, app().getString(R.string.tracks) + " (1)"));
    }

    /** Opens the agenda from the drawer and waits for its sessions. */
    static RecyclerView openAgenda(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_agenda, 0);
        idleUntil("the agenda screen", () -> main.findViewById(R.id.agenda_rv) != null);
        RecyclerView list = main.findViewById(R.id.agenda_rv);
        // Pitch finals serves as the sign that the sessions have arrived from the server.
        idleUntil("the agenda", () -> rows(list).contains("Pitch finals"));
        return list;
    }

    /** Every text in the list, scrolled from top to bottom. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The adapter check gives an empty list while no adapter is set, so polling conditions
        // stay false instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    /** The row showing the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        // Throws when no row holds an exact match, because texts are compared as whole strings,
        // not substrings.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Scrolls the position on screen and lays the list out at once, as a frame would, so that the
     * holder for that position is bound and can be read.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 1 << 30 is MeasureSpec.EXACTLY. OR-ing it with the current size, for example 720 |
        // 1073741824, measures the list at exactly its present width and height.
        list.measure(list.getWidth() | (1 << 30), list.getHeight() | (1 << 30));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Without the forced layout above, the holder for an off-screen position could be null
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
