package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.util.LabelFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * An event day. Its date is "yyyy-MM-dd".
 */
public class Day implements Parcelable {
    private static final SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, d MMM", Locale.US);

    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;

    public Day(String id, String date) {
        this.id = id;
        this.date = date;
    }

    protected Day(Parcel in) {
        id = in.readString();
        date = in.readString();
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    /**
     * The date as a short page title, such as "Mon, 12 Mar"; a date that does not parse is
     * returned as it is.
     */
    public String getDisplayDate() {
        try {
            return displayFormat.format(LabelFormatter.parseDate(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The day's id: what an AvailableDate sends as its date id.
     */
    @Override
    public String toString() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
    }
}
