/*
 * Checks the main screen after login. The drawer header takes name and role from the session, and
 * the unread badges show the server's counts. Each drawer item swaps the fragment in
 * fragment_container and closes the drawer, some items depend on the user's role or on a completed
 * profile, and logging out clears the stored session and returns to the registration screen.
 * Navigation goes through pick, which opens the drawer and fires a menu item, and shown, which
 * returns the fragment now in the container; the tests compare that fragment's class with the one
 * expected.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norbebex.african100startups.presentation.complete_profile.CompleteProfileActivity;
import com.norbebex.african100startups.presentation.main.agenda.AgendaFragment;
import com.norbebex.african100startups.presentation.main.attendee.AttendeeFragment;
import com.norbebex.african100startups.presentation.main.calender.CalenderFragment;
import com.norbebex.african100startups.presentation.main.home.HomeFragment;
import com.norbebex.african100startups.presentation.main.information.InformationFragment;
import com.norbebex.african100startups.presentation.main.investors.InvestorsFragment;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.master_plan.MasterPlanFragment;
import com.norbebex.african100startups.presentation.main.meetings.MeetingsFragment;
import com.norbebex.african100startups.presentation.main.partners.PartnersFragment;
import com.norbebex.african100startups.presentation.main.profile.ProfileFragment;
import com.norbebex.african100startups.presentation.main.settings.SettingsFragment;
import com.norbebex.african100startups.presentation.main.startups.StartupsFragment;
import com.norbebex.african100startups.presentation.main.vote.VoteFragment;
import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.african100startups.presentation.registration.RegistrationActivity;

import org.junit.Test;

/** Main screen: drawer header from the session, unread badges from the server, the drawer's items and gates; log out. */
public class MainScreenTest extends AppTest {

    @Test
    public void headerAndUnreadBadgesComeFromTheSessionAndTheServer() {
        // This is the investor account; the store below is queried under user id "5" for its
        // counts.
        MainActivity main = logIn("grace@example.com", "investor123");

        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Grace Mensah", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("Investor", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_type_tv)).getText().toString());

        // The counts are read from the store and turned into text, the same form the badges must
        // show.
        String notifications = String.valueOf(server.store().unreadNotifications("5"));
        String messages = String.valueOf(server.store().unreadMessages("5"));
        // The seeded data gives 2 unread notifications and 1 unread message, so a failure here
        // points at the data rather than at the app.
        assertEquals("2", notifications);
        assertEquals("1", messages);
        TextView notificationBadge = main.findViewById(R.id.un_read_notification_count_text);
        TextView inboxBadge = main.findViewById(R.id.un_inbox_count_text);
        // The badges are shown only once the counts have arrived, so the test waits until both are
        // visible before reading their text.
        idleUntil("the unread badges", () -> notificationBadge.isShown() && inboxBadge.isShown());
        assertEquals(notifications, notificationBadge.getText().toString());
        assertEquals(messages, inboxBadge.getText().toString());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity main = logIn("grace@example.com", "investor123");
        // Home must be in place first, so each pick below starts from a settled screen.
        idleUntil("home", () -> shown(main) instanceof HomeFragment);

        // Each row pairs a menu item id with the fragment class it must show. Home comes last, so
        // the loop ends on the starting screen and also proves that Home can be reached again.
        Object[][] items = {
                {R.id.nav_my_calender, CalenderFragment.class},
                {R.id.nav_agenda, AgendaFragment.class},
                {R.id.nav_startups, StartupsFragment.class},
                {R.id.nav_investors, InvestorsFragment.class},
                {R.id.nav_meetings, MeetingsFragment.class},
                {R.id.nav_partners, PartnersFragment.class},
                {R.id.nav_attendees, AttendeeFragment.class},
                {R.id.nav_favorite, StartupWishlistFragment.class},
                {R.id.nav_vote, VoteFragment.class},
                {R.id.nav_master_plan, MasterPlanFragment.class},
                {R.id.nav_information, InformationFragment.class},
                {R.id.nav_profile, ProfileFragment.class},
                {R.id.nav_settings, SettingsFragment.class},
                {R.id.nav_home, HomeFragment.class},
        };
        for (Object[] item : items) {
            pick(main, (Integer) item[0]);
            // This is an exact class match, so a subclass of the expected fragment would fail.
            assertEquals(item[1], shown(main).getClass());
            // After every pick the drawer must be closed again.
            assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void drawerGatesFollowTheRoleAndTheProfile() {
        // a startup's favourites are the investors it keeps
        MainActivity startup = logIn("agrilink@example.com", "startup123");
        // For a startup account the favourites item shows the investor wishlist, not the
        // StartupWishlistFragment.
        pick(startup, R.id.nav_favorite);
        assertEquals(InvestorWishlistFragment.class, shown(startup).getClass());

        // without a completed profile, profile and meetings ask for it first
        MainActivity lina = logIn("lina@example.com", "participant123");
        // This account has no completed profile, so logging in also starts
        // CompleteProfileActivity, and next(...) takes that started activity.
        next(CompleteProfileActivity.class);
        String completeFirst = lina.getString(R.string.complet_profile_first);
        pick(lina, R.id.nav_profile);
        // The gate shows the complete-profile message and does not put ProfileFragment in the
        // container; meetings are gated the same way.
        assertTrue(shows(lina, completeFirst));
        assertFalse(shown(lina) instanceof ProfileFragment);
        pick(lina, R.id.nav_meetings);
        assertFalse(shown(lina) instanceof MeetingsFragment);
        assertTrue(shows(lina, completeFirst));
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheLoginScreen() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        // The userId entry in the default shared preferences marks a logged-in session.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).contains("userId"));

        pick(main, R.id.nav_logout);
        // Logging out finishes the main screen and starts RegistrationActivity with its login
        // button showing.
        assertTrue(main.isFinishing());
        RegistrationActivity login = next(RegistrationActivity.class);
        assertTrue(login.findViewById(R.id.login_button).isShown());
        // The session may be cleared after the screen change, so the test waits for userId to
        // disappear before checking that userType is gone.
        idleUntil("the session to be cleared", () -> !PreferenceManager.getDefaultSharedPreferences(app()).contains("userId"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(app()).getString("userType", null));
        // Logging out also leaves the General messaging topic.
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("General"));
    }

    /** Opens the drawer and taps the item. */
    private static void pick(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling here lets the drawer finish opening before the item is fired.
        idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // This second idle runs the fragment change and the drawer's closing before callers
        // assert.
        idle();
    }

    private static Fragment shown(MainActivity main) {
        // Returns the fragment now in fragment_container, or null when the container is empty.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
