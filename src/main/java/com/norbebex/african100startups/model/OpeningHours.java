/*
 * Holds one opening-hours range as two "HH:mm" strings. Gson fills them from the "From" and "To"
 * keys, the setters build them from hour and minute numbers, or the Parcel constructor restores
 * them. isEndAfterStart checks the range by parsing both strings with the shared US-locale "HH:mm"
 * format and comparing the two dates.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OpeningHours implements Parcelable {
    /**
     * Only hour and minute are parsed, so both ends land on the same epoch day and compare purely
     * as times of day.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public static final Creator<OpeningHours> CREATOR = new Creator<OpeningHours>() {
        @Override
        public OpeningHours createFromParcel(Parcel in) {
            return new OpeningHours(in);
        }

        @Override
        public OpeningHours[] newArray(int size) {
            return new OpeningHours[size];
        }
    };

    @SerializedName("From")
    private String from;
    @SerializedName("To")
    private String to;

    /**
     * Reads from, then to, the same order writeToParcel writes them; reading in any other order
     * would swap the two ends.
     */
    protected OpeningHours(Parcel in) {
        from = in.readString();
        to = in.readString();
    }

    public OpeningHours(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public OpeningHours() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(int hour, int minute) {
        this.from = formatTime(hour, minute);
    }

    public String getTo() {
        return to;
    }

    public void setTo(int hour, int minute) {
        this.to = formatTime(hour, minute);
    }

    /**
     * Pads each number to at least two digits, so hour 9 and minute 5 give "09:05". The numbers
     * are not range-checked, so 25 gives "25".
     */
    private String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /**
     * True only when the end is strictly later than the start: "09:00" to "17:30" gives true,
     * while equal times or "22:00" to "06:00" give false. Throws ParseException when either string
     * does not start with an "HH:mm" time.
     */
    public boolean isEndAfterStart() throws ParseException {
        Date start = timeFormat.parse(from);
        Date end = timeFormat.parse(to);

        return !(end.before(start) || start.equals(end));
    }

}
