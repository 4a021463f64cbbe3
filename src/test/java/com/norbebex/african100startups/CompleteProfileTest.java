/*
 * Drives the three-step profile completion screen through its UI under Robolectric, then checks
 * what the server store holds. Each test logs in a user whose profile is incomplete, enters a
 * country and phone number, ticks interests, adds time ranges on event-day pages and confirms. The
 * second test recreates the activity between steps to show the flow and its data survive. addRange
 * finds the page actually on screen with shownPage and drives each time picker dialog through
 * pickTime; slots reads the saved slots back from the store for comparison.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.complete_profile.CompleteProfileActivity;
import com.norbebex.african100startups.presentation.main.home.HomeFragment;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Complete profile, for a user whose profile isn't completed: phone, interests, time ranges per event day. */
public class CompleteProfileTest extends AppTest {

    @Test
    public void phoneInterestsAndTimeRangesAreSavedAndHomeOpens() {
        MainActivity main = logIn("lina@example.com", "participant123");
        CompleteProfileActivity profile = next(CompleteProfileActivity.class);

        // step 1: the phone number with its country code
        pickCountry(profile, "Egypt (+20)");
        // The national number goes in without the country code; the saved mobile joins the two
        // with a space, as checked below.
        type(profile, R.id.phone_number_ed, "1001234567");
        click(profile, R.id.next_btn);

        // step 2: several interests (a participant picks several)
        View interests = profile.findViewById(R.id.interests_recycler);
        // The list loads from the server, so the test waits until the last expected interest is
        // drawn before tapping any.
        idleUntil("the interests", () -> texts(interests).contains("Cleantech"));
        clickText(interests, "Fintech");
        clickText(interests, "Cleantech");
        click(profile, R.id.confirm_interests);

        // step 3: time ranges on the first two event days, past the hints shown the first time
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        // Three tabs means the event days have arrived from the server; the two clicks that follow
        // pass the first-time hints.
        idleUntil("the event days", () -> tabs.getTabCount() == 3);
        click(profile, R.id.next_btn);
        click(profile, R.id.done_btn);
        // Page 0 is the first event day, stored as day id "1"; a one-hour range from 09:00 to
        // 10:00 is later saved as two half-hour slots.
        addRange(profile, 0, 9, 0, 10, 0);
        tabs.getTabAt(1).select();
        ViewPager pager = profile.findViewById(R.id.view_pager);
        // the pager slides to the day's page (Robolectric draws no frames, so the slide is stepped here)
        idleUntil("the second day's page", () -> {
            // computeScroll advances the pager's scroller by one step; page 1 sits one pager width
            // to the right, so the slide is done once scrollX equals the width.
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        addRange(profile, 1, 14, 0, 15, 0);
        // The same confirm button id ends this last step and saves the whole profile.
        click(profile, R.id.confirm_interests);

        // The activity finishes once the server has accepted the profile, so the store can be read
        // only after this.
        idleUntil("the profile to be saved", profile::isFinishing);
        Store.User lina = server.store().user("9");
        assertTrue(lina.profileCompleted);
        assertEquals("20 1001234567", lina.mobile);
        // The store keeps interest ids, not their names.
        assertEquals(Arrays.asList("1", "6"), lina.interests);
        // Each range is split into 30-minute slots: 09:00-10:00 on day "1" gives 09:00-09:30 and
        // 09:30-10:00, and 14:00-15:00 on day "2" gives two more.
        assertEquals(Arrays.asList("1 09:00-09:30", "1 09:30-10:00", "2 14:00-14:30", "2 14:30-15:00"), slots("9"));

        // the main screen gets the result and shows home
        shadowOf(main).receiveResult(new Intent(main, CompleteProfileActivity.class), shadowOf(profile).getResultCode(), null);
        // Home appears only after the result is passed back, which the line above does by hand
        // because the test starts no real activity stack.
        idleUntil("home", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    /** Turned (the activity made anew) at each step, the flow goes on and saves what each step took. */
    @Test
    public void aTurnAtEachStepKeepsTheFlowAndItsSteps() {
        // The returned main screen is not needed here; the controller below builds the profile
        // screen from the intent that logging in started, so it can be recreated at will.
        logIn("lina@example.com", "participant123");
        ActivityController<CompleteProfileActivity> controller =
                Robolectric.buildActivity(CompleteProfileActivity.class, nextIntent(CompleteProfileActivity.class)).setup();
        idle();

        // Recreating before the first input shows that step one survives a turn too.
        controller.recreate();
        idle();
        pickCountry(controller.get(), "Egypt (+20)");
        type(controller.get(), R.id.phone_number_ed, "1001234567");
        click(controller.get(), R.id.next_btn);

        idleUntil("the interests", () -> texts(controller.get().findViewById(R.id.interests_recycler)).contains("Fintech"));
        controller.recreate();
        // After the turn the interests must be shown again before one can be ticked.
        idleUntil("the interests again", () -> texts(controller.get().findViewById(R.id.interests_recycler)).contains("Fintech"));
        clickText(controller.get().findViewById(R.id.interests_recycler), "Fintech");
        click(controller.get(), R.id.confirm_interests);

        idleUntil("the event days", () -> ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabCount() == 3);
        click(controller.get(), R.id.next_btn);
        click(controller.get(), R.id.done_btn);
        // The turn comes after the hints are dismissed, so the new activity must not show them
        // again.
        controller.recreate();
        idleUntil("the event days again", () -> ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabCount() == 3);
        // A half-hour range gives exactly one slot, 09:00-09:30.
        addRange(controller.get(), 0, 9, 0, 9, 30);
        click(controller.get(), R.id.confirm_interests);

        idleUntil("the profile to be saved", () -> controller.get().isFinishing());
        Store.User lina = server.store().user("9");
        assertEquals("20 1001234567", lina.mobile);
        assertEquals(Arrays.asList("1"), lina.interests);
        // Only what the steps took after each turn is saved: one interest and one slot.
        assertEquals(Arrays.asList("1 09:00-09:30"), slots("9"));
    }

    private static void pickCountry(CompleteProfileActivity profile, String country) {
        // The country picker's first child is taken as its Spinner, whose items are the labels
        // compared below.
        Spinner codes = (Spinner) ((ViewGroup) profile.findViewById(R.id.ccp)).getChildAt(0);
        for (int i = 0; i < codes.getCount(); i++) {
            // Every matching label is selected in turn, so with duplicates the last one wins; with
            // no match the selection stays as it was.
            if (country.equals(codes.getItemAtPosition(i))) {
                codes.setSelection(i);
            }
        }
    }

    /** On the shown day's page: taps +, then sets "from" and "to" in the time pickers. */
    private static void addRange(CompleteProfileActivity profile, int page, int fromHour, int fromMinute, int toHour, int toMinute) {
        ViewPager pager = profile.findViewById(R.id.view_pager);
        // Guards that the tab switch has reached the pager before rows are added to a page.
        assertEquals(page, pager.getCurrentItem());
        View shown = shownPage(pager);
        shown.findViewById(R.id.add_new_slot_btn).performClick();
        idle();
        ViewGroup rows = shown.findViewById(R.id.time_slots_rv);
        // The newly added row is taken as the last child of the slot list.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        pickTime(row.findViewById(R.id.from_view), fromHour, fromMinute);
        pickTime(row.findViewById(R.id.to_view), toHour, toMinute);
        // the row shows the times as HH:mm ("09:00")
        assertEquals(String.format("%02d:%02d", fromHour, fromMinute), ((TextView) row.findViewById(R.id.from_time_tv)).getText().toString());
        assertEquals(String.format("%02d:%02d", toHour, toMinute), ((TextView) row.findViewById(R.id.to_time_tv)).getText().toString());
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        idle();
        // The field's click opens the time picker, so the latest dialog is that picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Pressing the positive button is what hands the chosen time back to the row; updateTime
        // alone only moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The page the pager shows (the others lie beside it, off screen). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages lie side by side at multiples of the pager width, so the shown page is the one
            // whose left edge equals the scroll offset; mid-slide none matches.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The user's time slots on the server, as "day from-to". */
    private List<String> slots(String userId) {
        List<String> out = new ArrayList<>();
        // Slots are returned in the store's order, so the expected list must follow the order they
        // were saved in.
        for (Store.TimeSlot slot : server.store().slots) {
            if (slot.userId.equals(userId)) {
                out.add(slot.dayId + " " + slot.from + "-" + slot.to);
            }
        }
        return out;
    }
}
