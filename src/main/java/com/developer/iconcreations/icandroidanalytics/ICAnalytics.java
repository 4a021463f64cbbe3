/*
 * Public tracking calls write nothing on the caller's thread. Each builds a Runnable and passes it
 * to run(), which queues it on this instance's single-thread executor and logs any
 * RuntimeException instead of letting it escape. Every counter update is a read followed by an
 * insert or an update, and that queue keeps one call's read and write from interleaving with
 * another's. The constructor wires the database, preferences and permission flags from the
 * application context, then applies the Builder's options. An activity lifecycle listener feeds
 * foreground time into addUsageTime, which goes through the same queue, while user details go
 * straight to the preferences on the calling thread.
 */
package com.developer.iconcreations.icandroidanalytics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.developer.iconcreations.icandroidanalytics.data.database.AnalyticsDatabase;
import com.developer.iconcreations.icandroidanalytics.data.database.DatabaseProvider;
import com.developer.iconcreations.icandroidanalytics.data.prefs.flags.PermissionFlags;
import com.developer.iconcreations.icandroidanalytics.data.prefs.impl.UserDataPrefs;
import com.developer.iconcreations.icandroidanalytics.model.ActionRecord;
import com.developer.iconcreations.icandroidanalytics.model.AppUsage;
import com.developer.iconcreations.icandroidanalytics.model.LocationRecord;
import com.developer.iconcreations.icandroidanalytics.model.NameRecord;
import com.developer.iconcreations.icandroidanalytics.model.ValueAction;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The library's entry point. Builder.build() installs the instance that getInstance() returns.
 * Screens, events and value events are counted, location fixes and the app's foreground time are
 * logged in the analytics database; the user's ids are kept in the default preferences. Database
 * work runs in order on one background thread, since Room refuses the main thread.
 */
public class ICAnalytics {

    private static final String TAG = "ICAnalytics";

    /**
     * Set, and replaced, by each Builder.build() call.
     */
    private static ICAnalytics instance;

    private final Context context;
    private final AnalyticsDatabase database;
    private final UserDataPrefs userDataPrefs;
    private final PermissionFlags permissionFlags;
    /**
     * Created per instance; its one worker thread runs queued tasks one at a time, in the order
     * they were submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private ICAnalytics(Builder builder) {
        this.context = builder.context.getApplicationContext();
        this.database = DatabaseProvider.getDatabase(context);
        this.userDataPrefs = new UserDataPrefs(context);
        this.permissionFlags = PermissionFlags.getInstance(context);
        // When withUserIds() was called, the device's ANDROID_ID from secure settings is stored in
        // the preferences during construction.
        if (builder.userIds) {
            userDataPrefs.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        // enableLocation() must run first, because refreshLocation() returns at once unless the
        // location flag is set.
        if (builder.location) {
            permissionFlags.enableLocation();
            refreshLocation();
        }
        // Foreground timing is registered only when the application context is an Application,
        // since only that type accepts activity lifecycle callbacks.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new UsageCallbacks());
        }
    }

    /**
     * Null until Builder.build() has run.
     */
    public static ICAnalytics getInstance() {
        return instance;
    }

    /**
     * Counts in the same Screen table as trackScreen, so a profile and a screen with the same name
     * share one row.
     */
    public void trackProfile(String screenName) {
        trackScreen(screenName);
    }

    /**
     * Example: the first trackScreen("Home") finds no row and inserts ("Home", 1); the next call
     * finds 1 and updates the row to 2.
     */
    public void trackScreen(final String screenName) {
        run(new Runnable() {
            @Override
            public void run() {
                NameRecord record = database.getScreenDao().findByName(screenName);
                if (record == null) {
                    database.getScreenDao().insert(new NameRecord(screenName, 1));
                } else {
                    database.getScreenDao().update(new NameRecord(screenName, record.getViewCount() + 1));
                }
            }
        });
    }

    /**
     * Counts in the same Action row as trackEvent for the same name.
     */
    public void logEvent(String eventName) {
        trackEvent(eventName);
    }

    public void trackEvent(final String eventName) {
        run(new Runnable() {
            @Override
            public void run() {
                ActionRecord record = database.getActionDao().findByName(eventName);
                // A null lookup means the name is new, so its row starts at 1; otherwise the
                // stored count plus one replaces it.
                if (record == null) {
                    database.getActionDao().insert(new ActionRecord(eventName, 1));
                } else {
                    database.getActionDao().update(new ActionRecord(eventName, record.getActionCount() + 1));
                }
            }
        });
    }

    /**
     * Counts each (event, value) pair on its own: ("purchase", "gold") and ("purchase", "silver")
     * are two rows with separate counts.
     */
    public void trackValueEvent(final String eventName, final String value) {
        run(new Runnable() {
            @Override
            public void run() {
                ValueAction record = database.getValueActionDao().findByKeys(eventName, value);
                if (record == null) {
                    database.getValueActionDao().insert(new ValueAction(eventName, value, 1));
                } else {
                    database.getValueActionDao().update(new ValueAction(eventName, value, record.getCount() + 1));
                }
            }
        });
    }

    /**
     * Written to the preferences at once on the calling thread, not through the executor.
     */
    public void setPhoneNumber(String phoneNumber) {
        userDataPrefs.setPhoneNumber(phoneNumber);
    }

    /**
     * Every caller passes the user's display name here (UserPreferences.setUser and setName).
     */
    public void setUserName(String userName) {
        userDataPrefs.setUsername(userName);
    }

    /**
     * Every caller passes the user's email here (UserPreferences.setUser and setUserEmail).
     */
    public void setUserEmail(String email) {
        userDataPrefs.setEmail(email);
    }

    /**
     * Logs the newest last-known fix of the enabled providers, when location was enabled by
     * withLocation() and the app holds a location permission.
     */
    public void refreshLocation() {
        // The permission and provider lookups run on the calling thread; only the insert is
        // queued.
        if (!permissionFlags.isLocationEnabled()) {
            return;
        }
        // Goes on when either fine or coarse location is granted; with neither, nothing is logged.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location last = null;
        // getProviders(true) lists only enabled providers, and the loop keeps the fix with the
        // largest time. Example: a gps fix at 1000 and a network fix at 2000 leave the network
        // fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        // No enabled provider has a cached fix, so nothing is recorded.
        if (last == null) {
            return;
        }
        // The time is the fix's UTC milliseconds since the epoch, stored as decimal text.
        final LocationRecord record = new LocationRecord(last.getLatitude(), last.getLongitude(), String.valueOf(last.getTime()));
        run(new Runnable() {
            @Override
            public void run() {
                database.getLocationDao().insert(record);
            }
        });
    }

    private void addUsageTime(final long millis) {
        run(new Runnable() {
            @Override
            public void run() {
                // Adds the stored usage of this package to the new span. Example: a stored 60000
                // ms plus a 3000 ms span gives a row of 63000.
                long total = millis;
                for (AppUsage usage : database.getAppUsageDao().getAll()) {
                    if (usage.getPackageName().equals(context.getPackageName())) {
                        total += usage.getUsageTime();
                    }
                }
                database.getAppUsageDao().insert(new AppUsage(context.getPackageName(), total));
            }
        });
    }

    private void run(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Catching here keeps a failing query to its own task and logs it, so later tasks
                // still run.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e(TAG, "could not record", e);
                }
            }
        });
    }

    /**
     * Adds the time from each activity's resume to its pause to the app's usage time.
     */
    private class UsageCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Zero means no resume is open; elapsedRealtime() counts from boot, so a real stamp is
         * above zero.
         */
        private long resumedAt;

        @Override
        public void onActivityResumed(Activity activity) {
            resumedAt = SystemClock.elapsedRealtime();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Example: a resume at 5000 and a pause at 8000 add 3000 ms. The reset keeps a second
            // pause without a new resume from adding time again.
            if (resumedAt > 0) {
                addUsageTime(SystemClock.elapsedRealtime() - resumedAt);
                resumedAt = 0;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Both options default to false, so build() alone stores no ANDROID_ID and logs no
         * location.
         */
        private boolean location;
        private boolean userIds;

        /**
         * url names the app's analytics server; nothing is sent there, the counts stay on the device.
         */
        public Builder(Context context, String url) {
            this.context = context;
        }

        public Builder withLocation() {
            this.location = true;
            return this;
        }

        public Builder withUserIds() {
            this.userIds = true;
            return this;
        }

        /**
         * Each call constructs a new ICAnalytics and makes it the one getInstance() returns.
         */
        public ICAnalytics build() {
            instance = new ICAnalytics(this);
            return instance;
        }
    }
}
