package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An entry of the user's calendar: an agenda session added to it, or an accepted meeting with the
 * sender.
 */
public class ScheduleItem {

    public enum EventType {
        agenda,
        meeting
    }

    private static SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm aaa", Locale.US);
    private static SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);

    @SerializedName("type")
    private EventType type;
    @SerializedName("title")
    private String title;
    @SerializedName("sender_image")
    private String senderImage;
    @SerializedName("time_from")
    private String timeFrom;
    @SerializedName("time_to")
    private String timeTo;

    public EventType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getTimeTo() {
        return timeTo;
    }

    /**
     * "14:30" becomes "14:30 PM"; a time that does not parse is returned as it is.
     */
    public String getFormattedTimeFrom() {
        synchronized (ScheduleItem.class) {
            try {
                Date date = parseFormat.parse(timeFrom);
                return displayFormat.format(date);
            } catch (ParseException e) {
                return timeFrom;
            }
        }
    }
}
