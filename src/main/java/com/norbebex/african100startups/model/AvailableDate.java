/*
 * Holds the availability the user sends for one event day: the day id and a list of OpeningHours
 * ranges. It is filled through the no-argument constructor and the setters. It moves through a
 * Parcel as the date id string followed by a typed list of OpeningHours, and the Parcel
 * constructor reads the same two values in that order.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The time ranges the user is available in on one event day.
 */
public class AvailableDate implements Parcelable {
    @SerializedName("date_id")
    private String dateId;
    @SerializedName("availableTimes")
    private List<OpeningHours> availableTimes;

    public AvailableDate() {
    }

    protected AvailableDate(Parcel in) {
        dateId = in.readString();
        // OpeningHours.CREATOR rebuilds each range, which pairs with writeTypedList in
        // writeToParcel. A list that was written as null comes back as null.
        availableTimes = in.createTypedArrayList(OpeningHours.CREATOR);
    }

    public static final Creator<AvailableDate> CREATOR = new Creator<AvailableDate>() {
        @Override
        public AvailableDate createFromParcel(Parcel in) {
            return new AvailableDate(in);
        }

        @Override
        public AvailableDate[] newArray(int size) {
            return new AvailableDate[size];
        }
    };

    /**
     * The id of the event day (Day).
     */
    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public List<OpeningHours> getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(List<OpeningHours> availableTimes) {
        this.availableTimes = availableTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateId);
        dest.writeTypedList(availableTimes);
    }
}
