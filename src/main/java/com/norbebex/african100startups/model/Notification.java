package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's notifications. The date is "yyyy-MM-dd HH:mm:ss".
 */
public class Notification {

    /**
     * What the notification is about; a push's "type" data value is one of these names.
     */
    public enum NotificationType {
        chat,
        meeting,
        calender
    }

    @SerializedName("image")
    private String image;
    @SerializedName("message")
    private String message;
    @SerializedName("date")
    private String date;
    @SerializedName("type")
    private NotificationType type;

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public NotificationType getType() {
        return type;
    }
}
