package com.norbebex.african100startups;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.util.ServerAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Server;

/**
 * The app as the manifest joins it (A1SApp, its DI, the real screens) under Robolectric, against the
 * server stand-in on loopback, started afresh from its seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /** The port of the app's server address setting (a free one that the build reserves for the tests). */
    private static final int PORT = Integer.parseInt(ServerAddress.URL.replaceAll(".*:(\\d+)/$", "$1"));

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(PORT);
        forgetAppSingletons();
        installProviders();
    }

    /**
     * Likewise the app's own process-wide singletons, made once per process: a new test's app makes them anew
     * (else they keep the previous app's API client and session).
     */
    private static void forgetAppSingletons() throws Exception {
        for (Class<?> type : new Class<?>[] {com.norbebex.african100startups.data.stats.StatsRepository.class,
                com.norbebex.african100startups.data.message.InboxRepository.class}) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // Butter Knife's click debouncing re-enables clicks on a later main-looper turn, which a test that
        // stopped half-way never ran.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Creates the content providers that the manifest declares, as the system does when the app starts. */
    private static void installProviders() throws Exception {
        forgetWorkManager();
        alignExternalStorage();
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * As on a device, the public folders (Download/, ...) lie under the external storage root, where the
     * FileProvider's external-path looks; and the FileProvider forgets the roots it read in an earlier test.
     */
    private static void alignExternalStorage() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The test JVM keeps library statics from one test's app to the next: drop WorkManager's instance, which
     * its provider creates once per app start (and refuses to create twice).
     */
    private static void forgetWorkManager() throws Exception {
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) until the condition holds; the network answers on other threads. */
    protected static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The launcher activity that the manifest names, started as the system would. */
    protected static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("a launcher activity", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity that the app starts, and starts it. */
    protected static <T extends Activity> T next(Class<T> expected) {
        final Intent[] started = new Intent[1];
        idleUntil(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(started[0]);
    }

    /** Logs in from the launcher as a seeded user and returns the main screen that opens. */
    protected static MainActivity logIn(String email, String password) {
        Activity login = launch();
        type(login, R.id.email_edit_text, email);
        type(login, R.id.password_edit_text, password);
        click(login, R.id.login_button);
        return next(MainActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    /** Every text shown in the activity's window, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Every text shown under the view (a dialog's window, a list row), in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Clicks the view showing the text, or the nearest parent that listens for clicks (a list row). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("a view showing " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
