package com.developer.iconcreations.icandroidanalytics.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One row of table AppUsage: the time in milliseconds an app package was used in the foreground.
 */
@Entity(tableName = "AppUsage")
public class AppUsage {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "package_name")
    private String packageName;

    @ColumnInfo(name = "usage_time")
    private long usageTime;

    public AppUsage(@NonNull String packageName, long usageTime) {
        this.packageName = packageName;
        this.usageTime = usageTime;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public long getUsageTime() {
        return usageTime;
    }
}
