/*
 * Drives the login screen under Robolectric. A correct login reaches the main screen and leaves
 * the device's push token on the server. A wrong password keeps the user on the screen with the
 * server's message, while a malformed e-mail or an empty password is caught in the fields before
 * any request is sent. The show-password toggle switches how the field draws its text, and the
 * forgot-password screen hands its result code back to the login screen. Each test starts from the
 * inherited launch() or logIn(...) and checks the UI together with the server field, whose calls
 * list records request names and whose store() holds the records.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.african100startups.presentation.forgot_password.ForgotPasswordActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in (with its error paths), show/hide the password, forgot password. */
public class LoginTest extends AppTest {

    @Test
    public void seededUserOpensTheMainScreenWithTheirName() {
        // logIn returns the MainActivity it reached, and the header is read straight away without
        // waiting, so the name must already be filled from the session.
        MainActivity main = logIn("kofi@example.com", "participant123");

        // The name lives in the navigation drawer's first header view, not in the activity's own
        // layout, so it is looked up through getHeaderView(0).
        TextView name = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view))
                .getHeaderView(0).findViewById(R.id.user_name_tv);
        assertEquals("Kofi Asante", name.getText().toString());
        // calls holds the names of the requests the server received, and login.php must be one of
        // them.
        assertTrue(server.calls.contains("login.php"));
        // The token FirebaseInstanceId reports in the test must equal the one stored on user "8",
        // the record this login belongs to, so logging in sends the push token to the server.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.store().user("8").pushToken);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = launch();
        type(login, R.id.email_edit_text, "kofi@example.com");
        type(login, R.id.password_edit_text, "not-the-password");
        click(login, R.id.login_button);

        // The message text comes from the server's reply, so the test waits for it instead of
        // asserting right after the click.
        idleUntil("the server's message", () -> shows(login, "Wrong e-mail or password."));
        // No started activity and an activity that is not finishing mean the failed login neither
        // navigates nor closes the screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void invalidEmailOrEmptyPasswordShowTheFieldErrorAndSendNothing() {
        Activity login = launch();
        EditText email = login.findViewById(R.id.email_edit_text);
        EditText password = login.findViewById(R.id.password_edit_text);

        // The address has no @, so only the e-mail error may appear; the password error stays null
        // because a non-empty password passes.
        type(login, R.id.email_edit_text, "kofi-at-example");
        type(login, R.id.password_edit_text, "participant123");
        click(login, R.id.login_button);
        assertEquals("Email is invalid", String.valueOf(email.getError()));
        assertNull(password.getError());

        // In the second round a valid e-mail and an empty password move the error to the password
        // field.
        type(login, R.id.email_edit_text, "kofi@example.com");
        type(login, R.id.password_edit_text, "");
        click(login, R.id.login_button);
        assertEquals("Password is empty", String.valueOf(password.getError()));

        // Pending work runs first, so the empty call list proves that neither rejected click
        // queued a request.
        idle();
        assertTrue("nothing sent: " + server.calls, server.calls.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void showPasswordShowsItAndHidesItAgain() {
        Activity login = launch();
        EditText password = login.findViewById(R.id.password_edit_text);
        type(login, R.id.password_edit_text, "secret7");
        // With the password transformation active, each of the 7 characters of secret7 is drawn as
        // a dot, so shown returns 7 dots.
        assertEquals("•••••••", shown(password));

        // The first tap removes the masking and the raw text is drawn; the second tap restores the
        // dots.
        click(login, R.id.show_password);
        assertEquals("secret7", shown(password));

        click(login, R.id.show_password);
        assertEquals("•••••••", shown(password));
    }

    @Test
    public void forgotPasswordSendsTheEmailAndTheLoginScreenShowsSuccess() {
        Activity login = launch();
        click(login, R.id.forgot_password);
        // next(...) returns the ForgotPasswordActivity the click started, so the typing and the
        // click below go to that screen.
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.email, "lina@example.com");
        click(forgot, R.id.confirm);

        idleUntil("the forgot-password screen to close", forgot::isFinishing);
        // The login screen picks its toast from this result code, which is why the code is
        // forwarded unchanged below.
        assertEquals(32, shadowOf(forgot).getResultCode());
        assertTrue(server.store().resets.containsKey("lina@example.com"));
        // Besides storing the reset under the e-mail, the server is expected to set firstLogin to
        // "1" on user "9".
        assertEquals("1", server.store().user("9").firstLogin);

        // Robolectric does not deliver a finished activity's result to the activity that started
        // it, so the test hands the result code to the login screen itself, as the system would.
        shadowOf(login).receiveResult(new Intent(login, ForgotPasswordActivity.class), shadowOf(forgot).getResultCode(), null);
        idle();
        assertEquals(login.getString(R.string.success_rest_password), ShadowToast.getTextOfLatestToast());
    }

    /** The text as the field draws it (after its transformation, e.g. password dots). */
    private static String shown(EditText field) {
        CharSequence text = field.getText();
        // A null transformation means the text is drawn as typed; otherwise the transformation's
        // output is what the user sees, for example dots in place of a password.
        return field.getTransformationMethod() == null ? text.toString()
                : field.getTransformationMethod().getTransformation(text, field).toString();
    }
}
