/*
 * Covers the settings screen as user 5: the notifications switch, the about page's buttons, the
 * language screen and the password screen. openSettings logs in and opens settings through the
 * drawer. session reaches the app's SessionStore through its component, so each test can compare
 * what the server's store holds with what the app keeps locally. In the notifications test each
 * step starts from the state the previous one left, so the steps cannot be reordered.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.settings.language.ChangeLanguageActivity;
import com.norbebex.african100startups.presentation.main.settings.password.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** The settings screen's notifications switch, about, change language, change password (Grace, an investor). */
public class SettingsTest extends AppTest {

    private MainActivity openSettings() {
        MainActivity main = logIn("grace@example.com", "investor123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // idle lets the settings screen attach before callers look up its views.
        idle();
        return main;
    }

    private static SessionStore session() {
        // The cast to A1SApp reaches the application's component, which hands out the session
        // store that the later checks read.
        return ((A1SApp) RuntimeEnvironment.getApplication()).getAppComponent().getSessionStore();
    }

    @Test
    public void notificationsSwitchIsHeldByTheServerAndTheTopicFollowsAndAFailurePutsItBack() {
        MainActivity main = openSettings();
        Store.User grace = server.store().user("5");
        SwitchButton toggle = main.findViewById(R.id.notification_toggle);
        // Notifications start out allowed: the switch is on and the device is subscribed to the
        // "General" topic.
        assertTrue(toggle.isChecked());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("General"));

        toggle.performClick();
        // Any toast marks the server's answer; the next line checks its text.
        idleUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.success_notifications_off), ShadowToast.getTextOfLatestToast());
        assertFalse(grace.allowNotifications);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("General"));
        // Switching off updates four places together: the server's flag, the topic subscription,
        // the session and the switch itself.
        assertFalse(session().isAllowNotifications());
        assertFalse(toggle.isChecked());

        // the server no longer knows her: turning them on fails, and the switch goes back to off
        server.store().users.remove(grace);
        // Clearing the toasts lets the later assertNull show that a refused request produces no
        // toast at all.
        ShadowToast.reset();
        toggle.performClick();
        // The refusal appears as the server's own message on screen, not as a toast, and every
        // earlier value stays as it was.
        idleUntil("the server's refusal", () -> shows(main, "No such user: 5."));
        assertFalse(toggle.isChecked());
        assertFalse(grace.allowNotifications);
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("General"));
        assertFalse(session().isAllowNotifications());
        assertNull(ShadowToast.getTextOfLatestToast());

        // once she is known again, on subscribes both topics and off leaves neither
        server.store().users.add(grace);
        toggle.performClick();
        // Turning on is waited for through the lower-case topic and turning off through the
        // capitalised one; the two names differ only in case, so each is checked on its own.
        idleUntil("the topics", () -> FirebaseMessaging.getInstance().getTopics().contains("general"));
        toggle.performClick();
        idleUntil("the server's answer", () -> !FirebaseMessaging.getInstance().getTopics().contains("General"));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("general"));
    }

    @Test
    public void aboutButtonsOpenTheirLinks() {
        MainActivity main = openSettings();
        click(main, R.id.about);
        assertTrue(shows(main, main.getString(R.string.about)));
        // buttons and links are index-aligned: the button at position i must open the address at
        // position i.
        int[] buttons = {R.id.ic_btn, R.id.instgram_btn, R.id.youtube_btn, R.id.twitter_btn, R.id.facebook_btn};
        String[] links = {"http://studio.example/", "https://www.instagram.com/exampleorg/",
                "https://www.youtube.com/user/exampleorg", "https://twitter.com/exampleorg",
                "https://www.facebook.com/exampleorg/"};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own click.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
    }

    @Test
    public void changeLanguageIsHeldByTheServerAndTheSession() {
        MainActivity main = openSettings();
        click(main, R.id.change_language);
        ChangeLanguageActivity language = next(ChangeLanguageActivity.class);
        click(language, R.id.arabic);
        click(language, R.id.confirm);
        idleUntil("the screen to close", language::isFinishing);
        // After the screen closes, the toast, the server's record and the session must all hold
        // the language code "ar".
        assertEquals(language.getString(R.string.languge_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("ar", server.store().user("5").lang);
        assertEquals("ar", session().getLanguage());
    }

    @Test
    public void changePasswordChecksItsFieldsAndClearsTheMustChangeFlag() {
        // as after a password reset: the server asks her to change the temporary password
        server.store().user("5").firstLogin = "1";
        // The flag is set before logging in so the session takes it from the login answer, as the
        // next check shows.
        MainActivity main = openSettings();
        assertEquals("1", session().getFirstLogin());
        click(main, R.id.change_password);
        ChangePasswordActivity password = next(ChangePasswordActivity.class);

        // empty fields
        click(password, R.id.confirm);
        String required = password.getString(R.string.validation_empty_field);
        // Each empty field gets the same required-field error, so all three are checked after a
        // single tap.
        assertEquals(required, error(password, R.id.current_password));
        assertEquals(required, error(password, R.id.new_password));
        assertEquals(required, error(password, R.id.repeat_password));

        // the new passwords differ
        type(password, R.id.current_password, "investor123");
        type(password, R.id.new_password, "savanna2024");
        type(password, R.id.repeat_password, "savanna2025");
        click(password, R.id.confirm);
        // The mismatch is caught on the screen: only the repeat field gets the error, and the
        // server's password stays the old one.
        assertEquals(password.getString(R.string.validation_not_match), error(password, R.id.repeat_password));
        assertEquals("investor123", server.store().user("5").password);

        // a wrong current password: the server's message
        type(password, R.id.current_password, "investor321");
        // The new-password field keeps its earlier text; only the current and repeat fields are
        // typed again.
        type(password, R.id.repeat_password, "savanna2024");
        click(password, R.id.confirm);
        // The server rejects the wrong current password, and its message shows while the screen
        // stays open.
        idleUntil("the server's message", () -> shows(password, "The current password is wrong."));
        assertFalse(password.isFinishing());
        assertEquals("investor123", server.store().user("5").password);

        type(password, R.id.current_password, "investor123");
        click(password, R.id.confirm);
        idleUntil("the screen to close", password::isFinishing);
        assertEquals("savanna2024", server.store().user("5").password);
        // A successful change sets the must-change flag to "0" both in the server's store and in
        // the session.
        assertEquals("0", server.store().user("5").firstLogin);
        assertEquals("0", session().getFirstLogin());
    }

    private static String error(Activity activity, int id) {
        // Returns null when the field shows no error, so tests can assert the absence of an error
        // with assertEquals(null, ...).
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
