/*
 * Room entity mapping a screen name to its view count; ICAnalytics raises the count by one for
 * each trackScreen or trackProfile call.
 */
package com.developer.iconcreations.icandroidanalytics.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One row of table Screen: how many times a screen name was viewed.
 */
@Entity(tableName = "Screen")
public class NameRecord {
    /**
     * As the primary key, the name gets one row per screen and must not be null.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "view_count")
    private int viewCount;

    public NameRecord(@NonNull String name, int viewCount) {
        this.name = name;
        this.viewCount = viewCount;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getViewCount() {
        return viewCount;
    }
}
