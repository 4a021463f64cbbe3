/*
 * Holds one agenda session as Gson reads it from the server, passes it between Android components
 * as a Parcelable, and turns its date text into labels for display. The day label, month name and
 * day of month each parse date through LabelFormatter, and a date that does not parse makes the
 * last two throw ParseException. Identity is by id alone, so a session still matches itself in a
 * list after other fields, such as addedToCalendar, change.
 */
package com.norbebex.african100startups.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.util.LabelFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * One agenda session. Its date is "yyyy-MM-dd" and its times are as the server sends them.
 */
public class Session implements Parcelable {
    /**
     * Fixed to Locale.US so the month abbreviation is English whatever the device language is.
     */
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.US);

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("time_from")
    private String timeFrom;
    @SerializedName("time_to")
    private String timeTo;
    @SerializedName("track_id")
    private String trackId;
    /**
     * "1" when the user has added the session to the calendar, "0" otherwise.
     */
    @SerializedName("added_to_calendar")
    private String addedToCalendar;
    @SerializedName("date")
    private String date;

    public Session(String id, String title, String timeFrom, String timeTo, String trackId,
                   String addedToCalendar, String date) {
        this.id = id;
        this.title = title;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.trackId = trackId;
        this.addedToCalendar = addedToCalendar;
        this.date = date;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; adding or moving a
     * field in one place without the other shifts every later value into the wrong field.
     */
    protected Session(Parcel in) {
        id = in.readString();
        title = in.readString();
        timeFrom = in.readString();
        timeTo = in.readString();
        trackId = in.readString();
        addedToCalendar = in.readString();
        date = in.readString();
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getTrackId() {
        return trackId;
    }

    public String isAddedToCalendar() {
        return addedToCalendar;
    }

    public void setAddedToCalendar(String addedToCalendar) {
        this.addedToCalendar = addedToCalendar;
    }

    public String getDate() {
        return date;
    }

    /**
     * "Today", "Tomorrow" or the full date.
     */
    public String getDayLabel(Context context) {
        return LabelFormatter.formatRelativeDate(context, date);
    }

    /**
     * The short month name of the session's date, such as "Mar".
     */
    public String getMonthName() throws ParseException {
        // A ParseException can only come from LabelFormatter.parseDate; formatting the parsed Date
        // with the "MMM" pattern does not throw it.
        return monthFormat.format(LabelFormatter.parseDate(date));
    }

    public int getDayOfMonth() throws ParseException {
        // A fresh Calendar per call, in the device's default time zone, so the day is read in that
        // zone from the Date that parseDate returns.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(LabelFormatter.parseDate(date));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Two sessions are equal when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session session = (Session) o;
        // Objects.equals makes two sessions that both lack an id equal to each other; hashCode
        // hashes the same single field, so equal sessions share a hash.
        return Objects.equals(id, session.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(timeFrom);
        dest.writeString(timeTo);
        dest.writeString(trackId);
        dest.writeString(addedToCalendar);
        dest.writeString(date);
    }
}
