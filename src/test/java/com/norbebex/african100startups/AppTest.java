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
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.developer.iconcreations.icandroidanalytics.data.prefs.flags.PermissionFlags;
import com.github.piasy.biv.BigImageViewer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norbebex.african100startups.data.message.InboxRepository;
import com.norbebex.african100startups.data.stats.StatsRepository;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.util.RateLimiter;
import com.norbebex.african100startups.util.RequestGate;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.server.Server;
import timber.log.Timber;

/**
 * The app as the manifest joins it (A1SApp, its DI, the real screens) under Robolectric, each test as a new
 * process would start it, against the server stand-in on loopback, started afresh from its seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    /** The port of the app's server address setting (a free one that the build reserves for the tests). */
    private static final int PORT = Integer.parseInt(ServerAddress.URL.replaceAll(".*:(\\d+)/$", "$1"));

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(PORT);
        forgetProcessState();
        installProviders();
    }

    /**
     * Robolectric makes a new Application for each test but keeps the statics of the app, its libraries and
     * the stand-ins from one test's app to the next. A new process starts without them, so they are dropped
     * here, before app() first makes this test's application (lazily: its onCreate reads some of them).
     */
    private static void forgetProcessState() throws Exception {
        Object[][] statics = {
                // the app's singletons (else they keep the previous app's API client, session and tracker)
                {StatsRepository.class, "instance", null},
                {InboxRepository.class, "instance", null},
                {RequestGate.class, "instance", null},
                {RateLimiter.class, "instance", null},
                {A1SApp.class, "tracker", null},
                // the analytics library's database and flags (else every app writes to the first one's files)
                {com.developer.iconcreations.icandroidanalytics.data.database.DatabaseProvider.class, "instance", null},
                {PermissionFlags.class, "instance", null},
                // WorkManager, which its provider creates once per app start (and refuses to create twice)
                {WorkManagerImpl.class, "sDefaultInstance", null},
                {WorkManagerImpl.class, "sDelegatedInstance", null},
                // Picasso.get()'s instance, made with an earlier app's context, downloader and memory cache
                {Picasso.class, "singleton", null},
                // what the stand-ins recorded of an earlier app (the image viewer's loader)
                {BigImageViewer.class, "imageLoader", null},
                // Butter Knife's click debouncing re-enables clicks on a later main-looper turn, which a test
                // that stopped half-way never ran
                {DebouncingOnClickListener.class, "enabled", true},
        };
        for (Object[] entry : statics) {
            Field field = ((Class<?>) entry[0]).getDeclaredField((String) entry[1]);
            field.setAccessible(true);
            field.set(null, entry[2]);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache"); // the roots it read for an earlier app
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Timber.uprootAll(); // each app start plants a tree
        for (String topic : FirebaseMessaging.getInstance().getTopics()) { // a new install holds no topics
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    /** Creates the content providers that the manifest declares, as the system does when the app starts. */
    private static void installProviders() throws Exception {
        // As on a device, the public folders (Download/, ...) lie under the external storage root, where the
        // FileProvider's external-path looks.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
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
        // Screens that earlier ones started (such as a permission request) are not the next one waited for.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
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
        return start(nextIntent(expected));
    }

    /** Waits for the next activity that the app starts, and returns its intent (to start it under a controller). */
    protected static Intent nextIntent(Class<? extends Activity> expected) {
        final Intent[] started = new Intent[1];
        idleUntil(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        if (started[0].getComponent() == null || !expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0] + ", not " + expected.getName());
        }
        return started[0];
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
