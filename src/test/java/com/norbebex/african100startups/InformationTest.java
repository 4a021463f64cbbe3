/*
 * Opens the information screen from the drawer as a participant, checks its three server items in
 * order, and opens one row's details, reusing AgendaTest's row helpers.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** The information list from the server; a row opens its details. */
public class InformationTest extends AppTest {

    @Test
    public void informationListOpensItsDetails() {
        MainActivity main = logIn("lina@example.com", "participant123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_information, 0);
        // The screen is swapped in from the drawer, so its list exists only after the UI is idled.
        idleUntil("the information screen", () -> main.findViewById(R.id.information_recycler) != null);
        RecyclerView list = main.findViewById(R.id.information_recycler);
        idleUntil("the information items", () -> AgendaTest.rows(list).size() == 3);
        assertEquals(Arrays.asList("About the event", "Venue & travel", "Code of conduct"), AgendaTest.rows(list));

        // The row is found by its title, and its title text is the view tapped.
        clickText(AgendaTest.row(list, "Venue & travel"), "Venue & travel");
        idleUntil("the details", () -> main.findViewById(R.id.details_tv) != null);
        assertTrue(shows(main, "Venue & travel"));
        // The details screen shows the item's title and full body.
        assertTrue(shows(main, "The venue opens at 08:00 each day. Shuttles run every 30 minutes from the partner hotels."));
    }
}
