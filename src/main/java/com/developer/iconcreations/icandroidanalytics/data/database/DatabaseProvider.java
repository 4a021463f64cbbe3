/*
 * Keeps one process-wide AnalyticsDatabase in the file ICAnalyticsDB, built on the first request
 * and returned unchanged afterwards.
 */
package com.developer.iconcreations.icandroidanalytics.data.database;

import android.arch.persistence.room.Room;
import android.content.Context;

public class DatabaseProvider {

    private static AnalyticsDatabase instance;

    public static AnalyticsDatabase getDatabase(Context context) {
        // Uses the context only on the first call. With destructive fallback, Room drops and
        // recreates the tables when no migration path exists, and their data is lost.
        if (instance == null)
            instance = Room.databaseBuilder(context,
                    AnalyticsDatabase.class, "ICAnalyticsDB")
                    .fallbackToDestructiveMigration().build();
        return instance;
    }
}
