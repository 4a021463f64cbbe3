/*
 * Walks the rating flow from a startup's details screen as user 5. It opens the startups list from
 * the drawer, taps a startup to reach its details and opens the rating dialog. It submits first
 * with no stars and then with four, checking the dialog, the toast and the server's store after
 * each submission. Startup 3's rate is read before and after, so the test shows that only a rating
 * with stars is sent.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.widget.RatingBar;

import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating a startup from its details (Grace, an investor, rates MedReach). */
public class RateStartupTest extends AppTest {

    @Test
    public void zeroStarsShowsTheMessageAndARatingIsStoredAndTheRateFollows() {
        MainActivity main = logIn("grace@example.com", "investor123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_startups, 0);
        idleUntil("the startups", () -> shows(main, "MedReach"));
        clickText(main.getWindow().getDecorView(), "MedReach");
        StartupDetailsActivity details = next(StartupDetailsActivity.class);
        // The startup starts unrated, so the later 4.0 can only come from this test's own
        // submission.
        assertEquals(0.0, server.store().rate("3"), 0);

        click(details, R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("MedReach"));

        // no stars picked
        dialog.findViewById(R.id.submit_button).performClick();
        idle();
        // With zero stars the app refuses on the screen: an error toast appears, the dialog stays
        // open and nothing is stored for startup 3.
        assertEquals(details.getString(R.string.error_no_rating), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(server.store().ratings.get("3"));

        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.submit_button).performClick();
        // The success toast is the sign that the server has answered; the dialog and store checks
        // below rely on waiting for it.
        idleUntil("the server's answer", () -> details.getString(R.string.success_rating_submited).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The stored rating is looked up by startup 3 and then by user 5; with that single rating
        // of 4, the startup's overall rate also reads 4.0.
        assertEquals(4.0, server.store().ratings.get("3").get("5"), 0);
        assertEquals(4.0, server.store().rate("3"), 0);
    }
}
