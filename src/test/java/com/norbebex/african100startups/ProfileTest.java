/*
 * Exercises the investor's profile and its four editing screens. openProfile logs in, opens the
 * profile and stores the MainActivity in main. Each edit test then starts a screen from a button
 * on the profile and drives it. It calls returnResult to wait for that screen to finish and pass
 * its result back to main, then checks both the server store, through grace() for user "5", and
 * the texts the profile shows. Every test calls openProfile first, since returnResult and the
 * assertions read main, and native graphics mode lets the photo test encode and decode a real
 * bitmap.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.delete_time_slot.DeleteTimeSlotActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.profile.edit_general.EditGeneralActivity;
import com.norbebex.african100startups.presentation.main.profile.edit_interests.EditInterestsActivity;
import com.norbebex.african100startups.presentation.main.profile.time_range.AddTimeRangeActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.server.Store;

/** Profile, edit general info, edit interests, add time ranges, delete time slots (Grace, an investor). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * Set only by openProfile, and returnResult delivers results to it, so it stays null until
     * openProfile runs.
     */
    private MainActivity main;

    /**
     * Reads the store's record for user "5" on each call, so assertions see the state left by the
     * edits.
     */
    private Store.User grace() {
        return server.store().user("5");
    }

    /** Logs Grace in and opens her profile from the drawer, waiting for her interests and time slots. */
    private MainActivity openProfile() {
        main = logIn("grace@example.com", "investor123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Waiting for one interest and one slot time covers both lists the profile fills.
        idleUntil("the profile's interests and time slots", () -> shows(main, "Fintech") && shows(main, "10:30 AM"));
        return main;
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    private void returnResult(Activity finished) {
        // The result is final only once the screen is finishing.
        idleUntil(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        // The finished screen's own intent is passed in place of the request intent, together with
        // the result code and data it set.
        shadowOf(main).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    @Test
    public void profileShowsTheUserHeaderInterestsAndTimeSlotsFromTheServer() {
        openProfile();
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(Arrays.asList("Grace Mensah", "Investor", "grace@example.com", "Ghana")));
        assertTrue(shown.containsAll(Arrays.asList("Interests", "Agritech", "Fintech")));
        // Healthtech is one of the options, since the interests test picks it, but it is not among
        // hers.
        assertFalse(shown.contains("Healthtech"));
        // her slots, grouped by event day: 10:00-11:30 today (10:00 booked), 09:00-10:00 tomorrow, 14:00 the day after
        assertTrue(shown.containsAll(Arrays.asList("Available times", "Today", "10:00 AM", "10:30 AM", "11:00 AM",
                "Tomorrow", "09:00 AM", "09:30 AM")));
    }

    @Test
    public void editGeneralInfoSendsNameEmailCountryAndPhotoAndShowsThem() throws Exception {
        openProfile();
        click(main, R.id.general_edit_btn);
        EditGeneralActivity edit = next(EditGeneralActivity.class);
        assertEquals("Grace Mensah", ((TextView) edit.findViewById(R.id.name_ed)).getText().toString());

        // an empty name and a bad e-mail show their errors and send nothing
        type(edit, R.id.name_ed, "");
        type(edit, R.id.email_ed, "grace.example.com");
        // pick_slots is this screen's save button; the field checks run first and send nothing, so
        // the stored name stays unchanged.
        click(edit, R.id.pick_slots);
        assertEquals(edit.getString(R.string.validation_empty_field), ((MaterialEditText) edit.findViewById(R.id.name_ed)).getError());
        assertEquals(edit.getString(R.string.validation_email_msg), ((MaterialEditText) edit.findViewById(R.id.email_ed)).getError());
        assertFalse(edit.isFinishing());
        assertEquals("Grace Mensah", grace().name);

        // a new photo from the picker
        click(edit, R.id.user_image);
        // Tapping the photo starts a chooser, which the test answers itself with a local file.
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 64x64 PNG of one solid colour is written to the cache directory and handed back as a
        // file Uri with RESULT_OK.
        File photo = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        type(edit, R.id.name_ed, "Grace A. Mensah");
        type(edit, R.id.email_ed, "grace.mensah@example.com");
        AutoCompleteTextView country = edit.findViewById(R.id.country_auto_complete);
        // The country field gets its adapter only after the countries load, so the typing waits
        // for it.
        idleUntil("the countries", () -> country.getAdapter() != null);
        // the window has the focus, as on a device (Robolectric gives it none), so the suggestions can show
        edit.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        country.requestFocus();
        // Typing Ken filters the suggestions, and the first one is then clicked through the
        // popup's ListView, leaving Kenya in the field.
        country.setText("Ken");
        idleUntil("the country suggestions", country::isPopupShowing);
        ListView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        idle();
        assertEquals("Kenya", country.getText().toString());
        click(edit, R.id.pick_slots);
        // With valid fields, saving finishes the screen, and once its result is delivered the
        // profile shows the new values.
        returnResult(edit);

        Store.User grace = grace();
        assertEquals("Grace A. Mensah", grace.name);
        assertEquals("grace.mensah@example.com", grace.email);
        // Kenya is stored as country id "2".
        assertEquals("2", grace.countryId);
        // The uploaded photo's name starts with user_5_, and its bytes are kept in uploads under
        // that name; the actual name is the failure message if the prefix check fails.
        assertTrue(grace.image, grace.image.startsWith("user_5_"));
        assertTrue(server.store().uploads.get(grace.image).length > 0);

        List<String> shown = texts(main);
        assertTrue(shown.containsAll(Arrays.asList("Grace A. Mensah", "grace.mensah@example.com", "Kenya")));
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Grace A. Mensah", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void editInterestsSavesTheNewSetAndTheProfileShowsIt() {
        openProfile();
        click(main, R.id.industries_edit_btn);
        EditInterestsActivity edit = next(EditInterestsActivity.class);
        idleUntil("the interests to pick from", () -> shows(edit, "Healthtech"));

        // confirming none shows the warning
        clickText(edit.getWindow().getDecorView(), "Fintech");
        clickText(edit.getWindow().getDecorView(), "Agritech");
        click(edit, R.id.confirm_interests);
        assertEquals(edit.getString(R.string.warning_no_interest_picked), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Healthtech is added and Fintech picked again, which the server stores as the ids "1" and
        // "3".
        clickText(edit.getWindow().getDecorView(), "Healthtech");
        clickText(edit.getWindow().getDecorView(), "Fintech");
        click(edit, R.id.confirm_interests);
        returnResult(edit);

        // The order of interests is not fixed, so both sides are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("1", "3")), new HashSet<>(grace().interests));
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(Arrays.asList("Fintech", "Healthtech")));
        assertFalse(shown.contains("Agritech"));
    }

    @Test
    public void addTimeRangesMakesSlotsOnTheServerAndTheProfileShowsThem() {
        openProfile();
        click(main, R.id.timeslots_add_btn);
        AddTimeRangeActivity add = next(AddTimeRangeActivity.class);
        // Either the day label or the add button counts as the screen having loaded.
        idleUntil("the event days", () -> shows(add, "Today") || add.findViewById(R.id.add_new_slot_btn) != null);
        click(add, R.id.done_btn);

        // a range on the first event day: 15:00 to 14:00 is refused, 15:00 to 16:00 is saved
        click(add, R.id.add_new_slot_btn);
        pickTime(add, R.id.from_view, 15, 0);
        pickTime(add, R.id.to_view, 14, 0);
        click(add, R.id.confirm_interests);
        assertTrue(shows(add, add.getString(R.string.time_ranges_not_valid)));
        assertFalse(add.isFinishing());
        // The slot count is taken after the refused attempt, so the later check of before + 2
        // counts only the saved range.
        int before = server.store().slots.size();

        pickTime(add, R.id.to_view, 16, 0);
        // Range rows show 24-hour times.
        assertEquals("15:00", ((TextView) add.findViewById(R.id.from_time_tv)).getText().toString());
        assertEquals("16:00", ((TextView) add.findViewById(R.id.to_time_tv)).getText().toString());
        click(add, R.id.confirm_interests);
        returnResult(add);

        List<String> made = new ArrayList<>();
        for (Store.TimeSlot slot : server.store().slots) {
            // Only her slots on day "1" from 15:00 on are collected; the string comparison works
            // because times are zero-padded as HH:mm.
            if (slot.userId.equals("5") && slot.dayId.equals("1") && slot.from.compareTo("15:00") >= 0) {
                made.add(slot.from + "-" + slot.to);
            }
        }
        // The one-hour range is split into two 30-minute slots, 15:00-15:30 and 15:30-16:00, hence
        // before + 2.
        assertEquals(Arrays.asList("15:00-15:30", "15:30-16:00"), made);
        assertEquals(before + 2, server.store().slots.size());
        idleUntil("the new slots on the profile", () -> shows(main, "15:30"));
        assertTrue(shows(main, "15:00"));
        // The older 10:30 AM slot stays alongside the new ones.
        assertTrue(shows(main, "10:30 AM"));
    }

    @Test
    public void deleteTimeSlotsRemovesThePickedFreeSlots() {
        openProfile();
        click(main, R.id.timeslots_delete_btn);
        DeleteTimeSlotActivity delete = next(DeleteTimeSlotActivity.class);
        idleUntil("her slots", () -> shows(delete, "10:30 AM"));

        // picking none shows the message
        click(delete, R.id.pick_slots);
        assertEquals(delete.getString(R.string.no_time_slots_picked), ShadowToast.getTextOfLatestToast());
        assertFalse(delete.isFinishing());

        // 10:30 AM and 11:00 AM are stored as slots "102" and "103", while "101" and "105" must
        // survive.
        clickText(delete.getWindow().getDecorView(), "10:30 AM");
        clickText(delete.getWindow().getDecorView(), "11:00 AM");
        click(delete, R.id.pick_slots);
        returnResult(delete);

        assertEquals(null, server.store().slot("102"));
        assertEquals(null, server.store().slot("103"));
        assertNotNull(server.store().slot("101"));
        assertNotNull(server.store().slot("105"));
        // The profile drops the deleted times and keeps the slots that were not picked.
        assertFalse(shows(main, "10:30 AM"));
        assertFalse(shows(main, "11:00 AM"));
        assertTrue(shows(main, "10:00 AM"));
        assertTrue(shows(main, "09:30 AM"));
    }

    /** Taps the from or to time of the first range row and sets the time in the picker dialog. */
    private static void pickTime(Activity activity, int id, int hour, int minute) {
        click(activity, id);
        // The picker is the latest dialog; calling updateTime and then pressing its positive
        // button acts like a user setting the time.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
