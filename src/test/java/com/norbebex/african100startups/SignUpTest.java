/*
 * Drives the sign-up form against the server in three tests: a full sign-up with a picked photo, a
 * form with errors, and Retry after the country list fails to load. openSignUp launches the app
 * and switches to the sign-up form. pickCountry waits for the server's country list, types a
 * prefix and taps the matching suggestion. photo writes a JPEG file and returns its file Uri, and
 * native graphics mode lets Bitmap drawing and compression produce real bytes. The full sign-up
 * then checks the new account in the server's store, including that the uploaded photo bytes form
 * a JPEG.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.Server;
import standin.server.Store;

/** Sign up: photo, country from the server's list, name, email, passwords, title, company; and the form's errors. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends AppTest {

    @Test
    public void newAccountIsHeldByTheServerAndTheMainScreenOpens() throws Exception {
        Activity registration = openSignUp();

        click(registration, R.id.add_profile_img_btn);
        // The photo button starts a chooser for a result; the test takes that intent and answers
        // it the way the gallery would.
        Intent chooser = shadowOf(registration).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // RESULT_OK with a file Uri is delivered to that same request, which is what leads the app
        // to load the photo.
        shadowOf(registration).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo()));
        idle();
        ImageView image = registration.findViewById(R.id.profile_img);
        assertTrue(image.isShown());
        assertNotNull(image.getDrawable());
        // Once a photo is set, the image view shows it and the add button is hidden.
        assertFalse(registration.findViewById(R.id.add_profile_img_btn).isShown());

        pickCountry(registration, "Ken", "Kenya");
        type(registration, R.id.name_ed, "Amina Yusuf");
        type(registration, R.id.email_ed, "amina@example.com");
        type(registration, R.id.password_ed, "amina123");
        type(registration, R.id.confirm_password_ed, "amina123");
        type(registration, R.id.position_ed, "Founder");
        type(registration, R.id.company_ed, "Sahel Solar");
        // the photo is encoded off the main thread; a user takes longer than that to fill the form
        Thread.sleep(500);
        idle();
        click(registration, R.id.create_account_btn);

        MainActivity main = next(MainActivity.class);
        TextView name = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.user_name_tv);
        // The drawer header shows the name that was just typed, tying the main screen to the new
        // account.
        assertEquals("Amina Yusuf", name.getText().toString());

        Store.User user = server.store().userByEmail("amina@example.com");
        assertNotNull(user);
        assertEquals("Amina Yusuf", user.name);
        assertEquals("amina123", user.password);
        assertEquals("Founder", user.title);
        // Kenya was picked, and the expected id is the server's second country (index 1), so this
        // check depends on the order of the store's country list.
        assertEquals(server.store().countries.get(1).id, user.countryId);
        // The user's image field names the upload, which is then looked up in the store's uploads.
        byte[] upload = server.store().uploads.get(user.image);
        assertNotNull("photo uploaded as " + user.image, upload);
        // Masking with 0xff turns the signed byte into a value from 0 to 255; a JPEG begins with
        // 0xFF 0xD8, so this shows the app sent JPEG bytes.
        assertEquals(0xff, upload[0] & 0xff);
        assertEquals(0xd8, upload[1] & 0xff);
    }

    @Test
    public void mismatchedPasswordsAndEmptyFieldsShowErrorsAndSendNothing() {
        Activity registration = openSignUp();
        pickCountry(registration, "Nig", "Nigeria");
        type(registration, R.id.name_ed, "Amina Yusuf");
        type(registration, R.id.email_ed, "amina@example.com");
        type(registration, R.id.password_ed, "amina123");
        type(registration, R.id.confirm_password_ed, "amina321");
        type(registration, R.id.position_ed, "Founder");
        click(registration, R.id.create_account_btn);

        String mismatch = registration.getString(R.string.validation_not_match);
        // A mismatch marks both password fields, the empty company field also gets an error, and
        // the filled fields stay clear.
        assertEquals(mismatch, error(registration, R.id.confirm_password_ed));
        assertEquals(mismatch, error(registration, R.id.password_ed));
        assertNotNull("empty company", error(registration, R.id.company_ed));
        assertEquals(null, error(registration, R.id.name_ed));
        assertEquals(null, error(registration, R.id.country_auto_complete));

        type(registration, R.id.confirm_password_ed, "amina123");
        type(registration, R.id.company_ed, "Sahel Solar");
        // The second round fixes two fields and empties the name, so each error must be cleared or
        // raised again on every tap.
        type(registration, R.id.name_ed, "");
        click(registration, R.id.create_account_btn);
        assertEquals(null, error(registration, R.id.confirm_password_ed));
        assertEquals(null, error(registration, R.id.company_ed));
        assertNotNull("empty name", error(registration, R.id.name_ed));

        idle();
        // idle lets any queued request run before the checks that no sign-up call reached the
        // server and no account was made.
        assertFalse(server.calls.contains("signup.php"));
        assertEquals(null, server.store().userByEmail("amina@example.com"));
    }

    @Test
    public void retryWithTheServerUpLoadsTheCountries() throws Exception {
        int port = server.port();
        // The server stops before the screen opens, so the form's first country load fails and the
        // no-connection text shows.
        server.stop();
        Activity registration = openSignUp();
        idleUntil("No internet connection", () -> shows(registration, app().getString(R.string.no_connection)));
        server = Server.start(port);
        clickText(registration.getWindow().getDecorView(), app().getString(R.string.retry));
        // pickCountry first waits for the field's adapter, so this passes once the retried load
        // has filled it.
        pickCountry(registration, "Ken", "Kenya");
    }

    private static Activity openSignUp() {
        Activity registration = launch();
        click(registration, R.id.sign_up_text);
        // The visible create button confirms that the tap switched the screen to the sign-up form.
        assertTrue(registration.findViewById(R.id.create_account_btn).isShown());
        return registration;
    }

    /** Types the start of a country's name and taps the suggestion, once the server's list has loaded. */
    private static void pickCountry(Activity activity, String typed, String country) {
        AutoCompleteTextView field = activity.findViewById(R.id.country_auto_complete);
        // A null adapter means the country list has not arrived yet.
        idleUntil("the countries", () -> field.getAdapter() != null);
        // the window has the focus, as on a device (Robolectric gives it none), so the field's suggestions can show
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        field.requestFocus();
        // Setting text on the focused field starts its filtering, and the popup shows once matches
        // are found.
        field.setText(typed);
        idleUntil("the suggestions", field::isPopupShowing);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // getView builds each row, so the country name is read from the built row's text view
        // rather than from the adapter's items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (country.equals(((TextView) row.findViewById(R.id.country_name_tv)).getText().toString())) {
                // The click passes the row's own position as both position and id, and the next
                // lines check that the field then holds the chosen name.
                list.performItemClick(row, i, i);
                idle();
                assertEquals(country, field.getText().toString());
                return;
            }
        }
        // Reached only when no suggestion's name equals the country, for example when the typed
        // prefix does not lead to it.
        throw new AssertionError("no suggestion " + country);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** A picked photo, as the gallery hands it back: a file Uri of a JPEG. */
    private static Uri photo() throws Exception {
        // A solid 640 by 480 colour image is enough for a real JPEG; quality 90 lies within the 0
        // to 100 range that compress accepts.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x2e, 0x7d, 0x32));
        // The file goes in the app's cache dir, which the app's own process can read back through
        // the file Uri.
        File file = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
