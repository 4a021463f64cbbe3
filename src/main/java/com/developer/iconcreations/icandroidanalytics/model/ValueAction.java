/*
 * Room entity counting how often one event name was tracked together with one value; the table key
 * is the pair, not the name alone.
 */
package com.developer.iconcreations.icandroidanalytics.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

/**
 * One row of table ValueAction: how many times an event name was tracked with one value.
 */
@Entity(tableName = "ValueAction", primaryKeys = {"name", "value"})
public class ValueAction {
    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "value")
    private String value;

    // ICAnalytics.trackValueEvent writes back the old count plus one, starting at 1.
    @ColumnInfo(name = "count")
    private int count;

    public ValueAction(@NonNull String name, @NonNull String value, int count) {
        this.name = name;
        this.value = value;
        this.count = count;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
