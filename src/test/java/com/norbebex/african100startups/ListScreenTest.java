package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Steps shared by the list screens' tests: the drawer, rows of a list, the filter sheet, the time slot picker. */
public abstract class ListScreenTest extends AppTest {

    /**
     * Waits for the screen that the app starts and starts it, its intent passed through a Parcel as
     * the system passes it (so the screen gets copies of the extras, not the caller's objects).
     */
    protected static <T extends Activity> T open(Class<T> expected) {
        final Intent[] started = new Intent[1];
        idleUntil(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(parcelled(started[0]));
    }

    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(ListScreenTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Taps a drawer item. */
    protected static void openDrawer(Activity main, int navId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navId, 0);
        idle();
    }

    /** The text of view textId in each row of the list, top to bottom, scrolling through it as a user would. */
    protected static List<String> column(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView text = row.findViewById(textId);
            out.add(text == null ? null : text.getText().toString());
        }
        list.scrollToPosition(0);
        idle();
        return out;
    }

    /** The texts shown in each row of the list, top to bottom, joined by " | " within a row. */
    protected static List<String> lines(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rowAt(list, i), texts);
            out.add(String.join(" | ", texts));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the list shows a row with this text, and returns that row (scrolled into view). */
    protected static View row(RecyclerView list, String text) {
        final View[] found = new View[1];
        idleUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                View row = shownAt(list, i);
                if (row != null && findText(row, text) != null) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowAt(RecyclerView list, int position) {
        View row = shownAt(list, position);
        assertNotNull("row " + position + " laid out (" + list.getChildCount() + " rows shown)", row);
        return row;
    }

    /** The row at this position, scrolled into view, or null while the list has not laid it out. */
    private static View shownAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The visible text view inside root that shows exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the filter sheet that is open: ticks the rows with these titles, then presses Done. */
    protected static void pickFilters(String... titles) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("a filter sheet", sheet);
        RecyclerView list = sheet.findViewById(R.id.filters_recycler_view);
        for (String title : titles) {
            row(list, title).performClick();
            idle();
        }
        sheet.findViewById(R.id.done_btn).performClick();
        idle();
        if (sheet.isShowing()) {
            fail("the filter sheet is still open after Done; it offered " + column(list, R.id.title_tv)
                    + ", picked " + Arrays.toString(titles));
        }
    }

    /**
     * In the time slot picker that the caller opens: picks the slot shown as label on the first day
     * page, confirms, and hands the picker's result back to the caller as the system does.
     */
    protected static void pickSlot(Activity caller, String label) {
        PickTimeSlotActivity picker = open(PickTimeSlotActivity.class);
        idleUntil("slot " + label + " shown", () -> findText(picker.getWindow().getDecorView(), label) != null);
        View slot = findText(picker.getWindow().getDecorView(), label);
        while (!slot.isClickable()) {
            slot = (View) slot.getParent();
        }
        slot.performClick();
        idle();
        click(picker, R.id.pick_slots);
        returnTo(caller, picker);
    }

    /** Presses Back on a screen that the caller started, and hands its result back to the caller. */
    protected static void back(Activity caller, Activity shown) {
        shown.onBackPressed();
        idle();
        returnTo(caller, shown);
    }

    /**
     * The caller goes through its lifecycle as under the system while the other screen covered it
     * (paused, stopped, restarted), gets that screen's result, and resumes.
     */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(caller);
        system.callActivityOnStop(caller);
        system.callActivityOnRestart(caller);
        system.callActivityOnStart(caller);
        Intent result = parcelled(shadowOf(finished).getResultIntent());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
        system.callActivityOnResume(caller);
        idle();
    }

    /** The resource that an image view shows. */
    protected static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Whether the server holds a pending meeting request from sender to receiver for this slot. */
    protected boolean holdsRequest(String sender, String receiver, String slot) {
        for (Store.Meeting m : server.store().meetings) {
            if (m.senderId.equals(sender) && m.receiverId.equals(receiver) && m.slotId.equals(slot)
                    && "pending".equals(m.status)) {
                return true;
            }
        }
        return false;
    }
}
