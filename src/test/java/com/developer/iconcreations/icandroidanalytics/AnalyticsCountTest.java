/*
 * Checks that the analytics library counts one login screen view and two upload_image events,
 * reading the counts straight from its Room database before and after the actions. Comparing
 * against the earlier counts means leftovers from other tests do not matter.
 */
package com.developer.iconcreations.icandroidanalytics;

import static org.junit.Assert.assertEquals;

import com.developer.iconcreations.icandroidanalytics.data.database.AnalyticsDatabase;
import com.developer.iconcreations.icandroidanalytics.data.database.DatabaseProvider;
import com.developer.iconcreations.icandroidanalytics.model.ActionRecord;
import com.developer.iconcreations.icandroidanalytics.model.NameRecord;
import com.norbebex.african100startups.AppTest;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A tracked screen and a tracked event are counted in the analytics database (written on the library's own thread). */
public class AnalyticsCountTest extends AppTest {

    @Test
    public void screensAndEventsAreCounted() throws Exception {
        // Example: with 2 login views and 0 uploads already stored, the test waits for 3 and 2.
        final int logins = screenViews("login");
        final int uploads = eventCount("upload_image");

        launch(); // the login screen tracks itself
        ICAnalytics.getInstance().trackEvent("upload_image");
        ICAnalytics.getInstance().trackEvent("upload_image");

        // The writes land on the library's thread, so the test idles until both counts reach their
        // targets instead of asserting at once.
        idleUntil("the counts", () -> screenViews("login") == logins + 1 && eventCount("upload_image") == uploads + 2);
        assertEquals(logins + 1, screenViews("login"));
    }

    private static int screenViews(final String name) {
        NameRecord record = read(() -> database().getScreenDao().findByName(name));
        // A name that was never tracked has no record and counts as 0.
        return record == null ? 0 : record.getViewCount();
    }

    private static int eventCount(final String name) {
        ActionRecord record = read(() -> database().getActionDao().findByName(name));
        return record == null ? 0 : record.getActionCount();
    }

    private static AnalyticsDatabase database() {
        return DatabaseProvider.getDatabase(app());
    }

    /** Room refuses queries on the main thread. */
    private static <T> T read(Callable<T> query) {
        // A fresh executor per read, shut down in finally so no thread outlives the query; any
        // failure becomes an AssertionError that fails the test.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }
}
