/*
 * Tests the home dashboard and its links under Robolectric against the server store, logging in as
 * a participant or a startup. The first test fixes the server clock to find the current and next
 * agenda items, then waits for the gallery, speakers, partners and the role-filtered list to load.
 * Another sets a user's firstLogin flag to bring up the change-password prompt. The last requests
 * a meeting from a home row, returns the slot picker's result to the main screen by hand, checks
 * the stored request, and then logs in as the receiver to find it in their meetings.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.settings.password.ChangePasswordActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;

import standin.server.Store;

/** Home: the dashboard's sections from the server by role, the change-password prompt, and requesting a meeting. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheEventFromTheServer() {
        // 09:30 on the first event day: the opening keynote is on
        server.store().clock = Clock.fixed(LocalDate.now().atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // Logging in comes after the clock is fixed, so the server answers home's queries as at
        // 09:30.
        MainActivity main = logIn("kofi@example.com", "participant123");

        TextView happeningNow = main.findViewById(R.id.happening_now_item_name);
        // Sections fill in after server replies, so each is awaited until shown before its text is
        // read.
        idleUntil("happening now", happeningNow::isShown);
        assertEquals("Opening keynote: Africa's next 100 startups", happeningNow.getText().toString());
        assertEquals("09:00 - 10:00", ((TextView) main.findViewById(R.id.happening_now_item_duration)).getText().toString());

        TextView next = main.findViewById(R.id.calender_title);
        idleUntil("next on calendar", next::isShown);
        assertEquals("Agritech showcase", next.getText().toString());

        ViewPager gallery = main.findViewById(R.id.galleryViewPager);
        idleUntil("the gallery", () -> gallery.isShown() && gallery.getAdapter() != null);
        // The gallery pager has one page per gallery entry in the store.
        assertEquals(server.store().gallery.size(), gallery.getAdapter().getCount());

        RecyclerView speakers = main.findViewById(R.id.speakers_recycler);
        idleUntil("the speakers", () -> texts(speakers).contains("Dr. Wanjiru Kamau"));
        // The speaker list has three entries in all.
        assertEquals(3, speakers.getAdapter().getItemCount());
        View partners = main.findViewById(R.id.partners_recycler);
        idleUntil("the partners", () -> texts(partners).contains("Lagos Innovation Hub"));

        // a participant is shown the startups of the industries they care for (Agritech, Cleantech)
        assertEquals(main.getString(R.string.startups), ((TextView) main.findViewById(R.id.screen_type_tv)).getText().toString());
        View relevant = main.findViewById(R.id.relevantRecyclerView);
        idleUntil("the relevant startups", () -> texts(relevant).contains("AgriLink"));
        // Only the participant's industries are listed, so PayBridge must be absent.
        assertFalse(texts(relevant).contains("PayBridge"));
        // Without the firstLogin flag no change-password prompt appears.
        assertFalse(shows(main, main.getString(R.string.change_password_Alert)));
    }

    @Test
    public void aStartupIsShownTheInvestorsOfItsIndustry() {
        MainActivity main = logIn("agrilink@example.com", "startup123");

        assertEquals(main.getString(R.string.investors), ((TextView) main.findViewById(R.id.screen_type_tv)).getText().toString());
        View relevant = main.findViewById(R.id.relevantRecyclerView);
        // A startup's relevant list holds investors, and only those of its industry: Grace Mensah
        // shows, Omar Haddad does not.
        idleUntil("the relevant investors", () -> texts(relevant).contains("Grace Mensah"));
        assertFalse(texts(relevant).contains("Omar Haddad"));
    }

    @Test
    public void aGivenPasswordIsFollowedByThePromptToChangeIt() {
        // User "8" is the participant logging in below; setting firstLogin to "1" before login
        // makes home show the prompt.
        server.store().user("8").firstLogin = "1";
        MainActivity main = logIn("kofi@example.com", "participant123");

        // The prompt is awaited as a dialog that is both created and showing.
        idleUntil("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(main.getString(R.string.change_password_Alert)));
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the prompt opens the change-password screen.
        next(ChangePasswordActivity.class);
    }

    @Test
    public void aMeetingRequestedFromHomeReachesTheOtherUsersRequests() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        ViewGroup relevant = main.findViewById(R.id.relevantRecyclerView);
        idleUntil("the relevant startups", () -> texts(relevant).contains("AgriLink"));
        // The first row is AgriLink's, so the meeting goes to it.
        View schedule = relevant.getChildAt(0).findViewById(R.id.schedule_meeting_btn);
        assertTrue(schedule.isShown());
        schedule.performClick();

        // AgriLink's free slots, on the event's second day
        PickTimeSlotActivity pick = next(PickTimeSlotActivity.class);
        ViewPager days = pick.findViewById(R.id.view_pager);
        // The picker shows one day page and must have laid it out before its slots are read.
        idleUntil("AgriLink's slots", () -> days.getAdapter() != null && days.getAdapter().getCount() == 1 && days.getChildCount() == 1);
        ViewGroup slots = days.getChildAt(0).findViewById(R.id.time_slots_rv);
        idleUntil("the slots", () -> slots.getChildCount() == 2);
        // The first of AgriLink's two free slots is picked; it is slot "109" in the request
        // checked below.
        slots.getChildAt(0).performClick();
        click(pick, R.id.pick_slots);
        assertTrue(pick.isFinishing());

        // The picker's result is handed to the main screen by hand; the main screen then sends the
        // request and shows the toast.
        shadowOf(main).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idleUntil("the confirmation", () -> main.getString(R.string.success_meeting_request).equals(ShadowToast.getTextOfLatestToast()));
        // The newest meeting is the last one in the store.
        Store.Meeting meeting = server.store().meetings.get(server.store().meetings.size() - 1);
        assertEquals("8", meeting.senderId);
        assertEquals("1", meeting.receiverId);
        assertEquals("109", meeting.slotId);
        assertEquals("pending", meeting.status);

        // AgriLink finds it among its requested meetings
        MainActivity agrilink = logIn("agrilink@example.com", "startup123");
        ((DrawerLayout) agrilink.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((NavigationView) agrilink.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_meetings, 0);
        // The meetings screen is swapped in by the drawer action, so the UI is idled before its
        // tabs are read.
        idle();
        TabLayout tabs = agrilink.findViewById(R.id.tab_layout);
        // The second tab lists the requests other users sent to AgriLink.
        tabs.getTabAt(1).select();
        idleUntil("Kofi's request", () -> shows(agrilink, "Kofi Asante"));
    }
}
