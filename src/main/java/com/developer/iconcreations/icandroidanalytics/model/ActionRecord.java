/*
 * Room entity mapping one tracked event name to the number of times it was counted, stored in
 * column action_count.
 */
package com.developer.iconcreations.icandroidanalytics.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One row of table Action: how many times an event name was tracked.
 */
@Entity(tableName = "Action")
public class ActionRecord {
    /**
     * The name is the primary key, so each event name has exactly one row and may not be null.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "name")
    private String actionName;

    @ColumnInfo(name = "action_count")
    private int actionCount;

    public ActionRecord(@NonNull String actionName, int actionCount) {
        this.actionName = actionName;
        this.actionCount = actionCount;
    }

    @NonNull
    public String getActionName() {
        return actionName;
    }

    public int getActionCount() {
        return actionCount;
    }
}
