/*
 * Checks that launching the app opens the registration screen with its login fields showing, then
 * saves a screenshot of it and prints the file path and the screen's texts. Native graphics mode
 * lets the screenshot hold real pixels, and the final check relies on a written file.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norbebex.african100startups.presentation.registration.RegistrationActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Start: the launcher shows the login screen. Also the README's start command (screenshot and texts). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof RegistrationActivity);
        assertTrue(activity.findViewById(R.id.login_button).isShown());
        assertTrue(activity.findViewById(R.id.email_edit_text).isShown());

        File png = screenshot(activity, "start");
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("On screen: " + texts(activity));
        // A non-empty file shows the screenshot was written; its pixels are not compared.
        assertTrue(png.length() > 0);
    }
}
