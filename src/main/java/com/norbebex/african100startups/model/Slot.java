package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A meeting request the user has received: the sender and the time slot asked for. The slot id
 * is the meeting request's id.
 */
public class Slot {
    private static SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm aaa", Locale.US);
    private static SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);

    @SerializedName("slot_id")
    private String slotId;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sender_image")
    private String senderImage;
    @SerializedName("slot_from")
    private String slotFrom;
    @SerializedName("slot_to")
    private String slotTo;

    public String getSlotId() {
        return slotId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getFormattedSlotFrom() {
        return format(slotFrom);
    }

    public String getFormattedSlotTo() {
        return format(slotTo);
    }

    /**
     * "14:30" becomes "14:30 PM", as Slot2 shows it; a time that does not parse is returned as it is.
     */
    private static synchronized String format(String time) {
        try {
            Date date = parseFormat.parse(time);
            return displayFormat.format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
