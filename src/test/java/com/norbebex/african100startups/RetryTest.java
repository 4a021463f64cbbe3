/*
 * Checks the Retry path on screens whose first load failed. Each check stops the shared server and
 * opens a screen so its load fails and the no-connection text shows. It then restarts the server
 * on the same port, taps Retry and waits for content the server supplies. Reusing the port keeps
 * the address the app already holds pointing at the new server.
 */
package com.norbebex.african100startups;

import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import standin.server.Server;

/** A list screen opened with the server down shows "No internet connection"; Retry with it up shows its rows. */
public class RetryTest extends ListScreenTest {

    @Test
    public void retryWithTheServerUpShowsTheServersRows() throws Exception {
        MainActivity grace = logIn("grace@example.com", "investor123");
        // Four drawer screens are checked for the investor account, then the favourites screen of
        // a startup account, which lists investors in a different recycler.
        retry(grace, R.id.nav_agenda, R.id.agenda_rv, "Pitch finals");
        retry(grace, R.id.nav_my_calender, R.id.calender_recycler, "Workshop: Building for scale");
        retry(grace, R.id.nav_favorite, R.id.startups_recycler, "AgriLink");
        retry(grace, R.id.nav_meetings, R.id.meetings_recycler, "Meeting with PayBridge");
        MainActivity agrilink = logIn("agrilink@example.com", "startup123");
        retry(agrilink, R.id.nav_favorite, R.id.investors_recycler, "Grace Mensah");
    }

    @Test
    public void retryOnTheProfileShowsItsInterests() throws Exception {
        // The profile has no single list to search, so this test waits for an interest's text
        // anywhere on the screen instead of a row.
        MainActivity kofi = logIn("kofi@example.com", "participant123");
        int port = server.port();
        server.stop();
        openDrawer(kofi, R.id.nav_profile);
        idleUntil("No internet connection", () -> shows(kofi, app().getString(R.string.no_connection)));
        // The new Server replaces the shared field, so later steps and the class's other code talk
        // to the running instance.
        server = Server.start(port);
        clickText(kofi.getWindow().getDecorView(), app().getString(R.string.retry));
        idleUntil("the interests", () -> shows(kofi, "Cleantech"));
    }

    /** Opens the drawer item with the server down, starts the server again, taps Retry once, and waits for the row. */
    private void retry(MainActivity main, int navId, int listId, String row) throws Exception {
        int port = server.port();
        // The server is stopped before the drawer item is opened, so the screen's first request is
        // the one that fails.
        server.stop();
        openDrawer(main, navId);
        idleUntil("No internet connection", () -> shows(main, app().getString(R.string.no_connection)));
        server = Server.start(port);
        clickText(main.getWindow().getDecorView(), app().getString(R.string.retry));
        RecyclerView list = main.findViewById(listId);
        row(list, row);
    }
}
