package com.developer.iconcreations.icandroidanalytics.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of table Location: a position fix and when it was taken. An id of 0 lets SQLite assign
 * the next one.
 */
@Entity(tableName = "Location")
public class LocationRecord {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "latitude")
    private double lat;

    @ColumnInfo(name = "longitude")
    private double lng;

    @ColumnInfo(name = "time_stamp")
    private String timeStamp;

    public LocationRecord(double lat, double lng, String timeStamp) {
        this.lat = lat;
        this.lng = lng;
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
