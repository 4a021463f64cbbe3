/*
 * Covers the startups screen for user 5: the list the server returns, the country and industry
 * filter dialogs, and a startup's details with its links, wishlist, message and meeting actions.
 * startupNames derives the expected unfiltered list from the server's store, so the test follows
 * whatever startups the store holds. Meeting requests are sent both from a list row and from the
 * details screen, and holdsRequest checks that each one reached the server.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Startups: the list from the server, the country and industry filters, the details and their actions. */
public class StartupsTest extends ListScreenTest {

    @Test
    public void listFromTheServerFilteredByCountryAndIndustry() {
        MainActivity main = logIn("grace@example.com", "investor123");
        openDrawer(main, R.id.nav_startups);
        RecyclerView list = main.findViewById(R.id.startups_recycler);
        // Waiting for a known row means the columns below are read only once the list has loaded.
        row(list, "AgriLink");
        assertEquals(startupNames(), column(list, R.id.startup_name));
        // The industries come in the same order as the sorted names, one per startup.
        assertEquals(Arrays.asList("Agritech", "Edtech", "Healthtech", "Fintech"), column(list, R.id.industry_tv));

        click(main, R.id.country_frame);
        pickFilters("Kenya");
        // The filter's label counts its picks, here one country.
        assertTrue(shows(main, "Country (1)"));
        assertEquals(Arrays.asList("AgriLink"), column(list, R.id.startup_name));

        click(main, R.id.industry_frame);
        pickFilters("Fintech");
        assertTrue(shows(main, "Industry (1)"));
        // No startup matches both Kenya and Fintech, so the list is empty.
        assertEquals(Arrays.asList(), column(list, R.id.startup_name));

        click(main, R.id.country_frame);
        pickFilters("Kenya", "Nigeria");
        // Going by the expected rows, each pick flips the named entries: Kenya goes off and
        // Nigeria on, so Nigeria with Fintech leaves a single startup.
        assertEquals(Arrays.asList("PayBridge"), column(list, R.id.startup_name));

        click(main, R.id.country_frame);
        pickFilters("Nigeria");
        click(main, R.id.industry_frame);
        pickFilters("Fintech");
        // Flipping Nigeria and Fintech off again leaves no filter in place, and the full list
        // returns.
        assertEquals(startupNames(), column(list, R.id.startup_name));
    }

    @Test
    public void detailsWithLinksWishlistMessageAndMeeting() {
        MainActivity main = logIn("grace@example.com", "investor123");
        openDrawer(main, R.id.nav_startups);
        RecyclerView list = main.findViewById(R.id.startups_recycler);

        row(list, "PayBridge").findViewById(R.id.schedule_meeting_btn).performClick();
        pickSlot(main, "16:00 PM");
        idleUntil("the request sent", () -> shows(main, "Meeting request sent"));
        assertTrue(holdsRequest("5", "2", "111"));

        row(list, "AgriLink").performClick();
        StartupDetailsActivity agrilink = open(StartupDetailsActivity.class);
        assertTrue(shows(agrilink, "AgriLink connects smallholder farmers with buyers and fair prices."));
        assertEquals("https://facebook.com/agrilink.example", linkOpenedBy(agrilink, R.id.fb));
        assertEquals("https://twitter.com/agrilink_example", linkOpenedBy(agrilink, R.id.twitter));
        assertEquals("https://agrilink.example.com", linkOpenedBy(agrilink, R.id.link));

        ImageView wish = agrilink.findViewById(R.id.wish_icon);
        assertEquals(R.mipmap.bold_fav, imageOf(wish));
        click(agrilink, R.id.wishlist_btn);
        idleUntil("the wishlist icon", () -> imageOf(wish) == R.mipmap.icon_fav_wishlist && wish.isShown());
        // The tap changes the icon, and the server no longer lists startup 1 among user 5's
        // favourites, so the tap removed it.
        assertFalse(server.store().favourites.get("5").contains("1"));

        click(agrilink, R.id.send_message_btn);
        Intent chat = shadowOf(agrilink).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen opens with the startup's id as its inbox key.
        assertEquals("1", chat.getStringExtra("inboxIdKey"));

        click(agrilink, R.id.meeting_btn);
        pickSlot(agrilink, "13:30 PM");
        idleUntil("the request sent", () -> shows(agrilink, "Meeting request sent"));
        assertTrue(holdsRequest("5", "1", "110"));

        back(main, agrilink);
        row(list, "AgriLink").performClick();
        StartupDetailsActivity again = open(StartupDetailsActivity.class);
        // The reopened screen shows the changed icon, so the wishlist change outlives the details
        // screen it was made on.
        assertEquals(R.mipmap.icon_fav_wishlist, imageOf(again.findViewById(R.id.wish_icon)));
    }

    /** Taps a link icon and returns the address of the page that opens. */
    private static String linkOpenedBy(StartupDetailsActivity details, int id) {
        // Each call clicks once and then takes the next started intent, so each link check reads
        // only the page its own icon opened.
        click(details, id);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private List<String> startupNames() {
        List<String> names = new ArrayList<>();
        for (Store.User u : server.store().users) {
            if ("Startup".equals(u.role)) {
                names.add(u.name);
            }
        }
        // Sorting case-insensitively gives the order in which the unfiltered list is expected to
        // show its rows.
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
