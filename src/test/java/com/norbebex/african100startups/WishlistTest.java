package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Wishlists: an investor's wished startups, a startup's wished investors; remove, refused remove, details. */
public class WishlistTest extends ListScreenTest {

    @Test
    public void investorSeesTheWishedStartupsRemovesThemAndOpensThem() {
        MainActivity main = logIn("grace@example.com", "investor123");
        openDrawer(main, R.id.nav_favorite);
        RecyclerView list = main.findViewById(R.id.startups_recycler);
        row(list, "AgriLink");
        assertEquals(favouritesOf("5"), column(list, R.id.startup_name));

        // Taking MedReach (id 3) out of the store's users makes this removal fail; the user is put
        // back below, before the removal that must succeed.
        Store.User medreach = server.store().user("3");
        server.store().users.remove(medreach);
        row(list, "MedReach").findViewById(R.id.remove_btn).performClick();
        // The row leaves the adapter as soon as it is clicked; the wait then sees it restored
        // after the refusal, back in its place after AgriLink.
        assertEquals(1, list.getAdapter().getItemCount());
        idleUntil("the refused removal undone", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("AgriLink", "MedReach"), column(list, R.id.startup_name));
        assertTrue(server.store().favourites.get("5").contains("3"));
        server.store().users.add(medreach);

        row(list, "MedReach").findViewById(R.id.remove_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        idleUntil("the removal stored", () -> !server.store().favourites.get("5").contains("3"));
        // The store can change before the list settles, so the screen is idled once more before
        // its names are read.
        idle();
        assertEquals(Arrays.asList("AgriLink"), column(list, R.id.startup_name));

        row(list, "AgriLink").performClick();
        StartupDetailsActivity agrilink = open(StartupDetailsActivity.class);
        assertTrue(shows(agrilink, "AgriLink connects smallholder farmers with buyers and fair prices."));
        ImageView wish = agrilink.findViewById(R.id.wish_icon);
        click(agrilink, R.id.wishlist_btn);
        // The icon wait comes first; the store check right after it then expects AgriLink (id 1)
        // to be off the wishlist already.
        idleUntil("the wishlist icon", () -> imageOf(wish) == R.mipmap.icon_fav_wishlist && wish.isShown());
        assertFalse(server.store().favourites.get("5").contains("1"));
        back(main, agrilink);
        // Back on the main screen, the list must drop the startup taken off in the details screen,
        // which leaves no rows.
        idleUntil("the row gone", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void startupSeesTheWishedInvestorsRemovesThemAndOpensThem() {
        MainActivity main = logIn("agrilink@example.com", "startup123");
        openDrawer(main, R.id.nav_favorite);
        RecyclerView list = main.findViewById(R.id.investors_recycler);
        row(list, "Grace Mensah");
        assertEquals(favouritesOf("1"), column(list, R.id.investor_tv_name));

        row(list, "Grace Mensah").performClick();
        InvestorDetailsActivity details = open(InvestorDetailsActivity.class);
        assertTrue(shows(details, "Partner, Savanna Ventures"));
        back(main, details);
        // Opening and leaving the details screen must not change the list.
        assertEquals(Arrays.asList("Grace Mensah"), column(list, R.id.investor_tv_name));

        Store.User grace = server.store().user("5");
        server.store().users.remove(grace);
        row(list, "Grace Mensah").findViewById(R.id.remove_btn).performClick();
        // This is the same refused removal as for the investor: the only row goes, then comes back
        // once the refusal arrives.
        assertEquals(0, list.getAdapter().getItemCount());
        idleUntil("the refused removal undone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Grace Mensah"), column(list, R.id.investor_tv_name));
        server.store().users.add(grace);

        row(list, "Grace Mensah").findViewById(R.id.remove_btn).performClick();
        idleUntil("the removal stored", () -> !server.store().favourites.get("1").contains("5"));
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(shows(main, "Grace Mensah"));
    }

    /** The names of the users that the server holds as this user's favourites. */
    private List<String> favouritesOf(String userId) {
        List<String> names = new ArrayList<>();
        // Names follow the order in which the store's favourites collection iterates, and the
        // column assertions compare against that order exactly.
        for (String id : server.store().favourites.get(userId)) {
            names.add(server.store().user(id).name);
        }
        return names;
    }
}
