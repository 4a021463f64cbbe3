/*
 * Tests the investors screen as a startup user, reusing ListScreenTest's helpers for drawer, rows,
 * filter sheets and the slot picker. The first test checks the server's investor list, then
 * toggles country and industry filters and reads the names left. The second requests meetings from
 * a row and from the details screen, checks the stored requests, marks a favourite and opens a
 * chat, then reopens the details to see the favourite kept.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Investors: the list from the server, the country and industry filters, the details and their actions. */
public class InvestorsTest extends ListScreenTest {

    @Test
    public void listFromTheServerFilteredByCountryAndIndustry() {
        MainActivity main = logIn("agrilink@example.com", "startup123");
        openDrawer(main, R.id.nav_investors);
        RecyclerView list = main.findViewById(R.id.investors_recycler);
        // Waits for the list to load before reading every row.
        row(list, "Grace Mensah");
        // The list is in case-insensitive name order, the order investorNames builds.
        assertEquals(investorNames(), column(list, R.id.investor_tv_name));

        click(main, R.id.country_frame);
        pickFilters("Ghana");
        assertTrue(shows(main, "Country (1)"));
        assertEquals(Arrays.asList("Grace Mensah"), column(list, R.id.investor_tv_name));

        click(main, R.id.industry_frame);
        pickFilters("Healthtech");
        assertTrue(shows(main, "Industry (1)"));
        // Country and industry filters combine, so Ghana with Healthtech leaves no one.
        assertEquals(Arrays.asList(), column(list, R.id.investor_tv_name));

        click(main, R.id.country_frame);
        // Tapping Ghana again unticks it, leaving only the Healthtech industry filter.
        pickFilters("Ghana");
        assertTrue(shows(main, "Country (0)"));
        assertEquals(Arrays.asList("Omar Haddad"), column(list, R.id.investor_tv_name));

        click(main, R.id.industry_frame);
        // Healthtech is ticked already, so this unticks it and ticks Fintech: Omar (Healthtech)
        // drops out and the two Fintech investors appear.
        pickFilters("Healthtech", "Fintech");
        assertEquals(Arrays.asList("Grace Mensah", "Thandi Nkosi"), column(list, R.id.investor_tv_name));
    }

    @Test
    public void detailsWithInterestsWishlistMessageAndMeeting() {
        MainActivity main = logIn("agrilink@example.com", "startup123");
        openDrawer(main, R.id.nav_investors);
        RecyclerView list = main.findViewById(R.id.investors_recycler);

        row(list, "Omar Haddad").findViewById(R.id.schedule_meeting_btn).performClick();
        pickSlot(main, "11:00 AM");
        idleUntil("the request sent", () -> shows(main, "Meeting request sent"));
        // The startup is user "1", and Omar Haddad is user "6".
        assertTrue(holdsRequest("1", "6", "106"));

        row(list, "Thandi Nkosi").performClick();
        InvestorDetailsActivity thandi = open(InvestorDetailsActivity.class);
        assertTrue(shows(thandi, "Angel investor"));
        assertTrue(shows(thandi, "Former founder, now investing in payments and e-commerce."));
        idleUntil("the interests", () -> shows(thandi, "Fintech") && shows(thandi, "E-commerce"));
        ImageView wish = thandi.findViewById(R.id.wish_icon);
        // Before the tap, Thandi is not in the wishlist.
        assertEquals(R.mipmap.icon_fav_wishlist, imageOf(wish));

        click(thandi, R.id.wishlist_btn);
        idleUntil("the wishlist icon", () -> imageOf(wish) == R.mipmap.bold_fav && wish.isShown());
        // Favourites are stored per user: user "1" now lists Thandi, user "7".
        assertTrue(server.store().favourites.get("1").contains("7"));

        click(thandi, R.id.send_message_btn);
        Intent chat = shadowOf(thandi).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the investor's user id as its inbox key.
        assertEquals("7", chat.getStringExtra("inboxIdKey"));

        click(thandi, R.id.schedule_meeting_btn);
        pickSlot(thandi, "15:00 PM");
        idleUntil("the request sent", () -> shows(thandi, "Meeting request sent"));
        assertTrue(holdsRequest("1", "7", "108"));

        back(main, thandi);
        row(list, "Thandi Nkosi").performClick();
        InvestorDetailsActivity again = open(InvestorDetailsActivity.class);
        // A new details screen still shows the favourite, so the mark outlived the closed screen.
        assertEquals(R.mipmap.bold_fav, imageOf(again.findViewById(R.id.wish_icon)));
    }

    /**
     * The expected names: every user with the Investor role, sorted without regard to case to
     * match the screen's order.
     */
    private List<String> investorNames() {
        List<String> names = new ArrayList<>();
        for (Store.User u : server.store().users) {
            if ("Investor".equals(u.role)) {
                names.add(u.name);
            }
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }
}
