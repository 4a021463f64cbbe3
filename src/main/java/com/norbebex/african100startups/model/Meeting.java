/*
 * Holds an accepted meeting as Gson reads it or as the constructor builds it. It stores the
 * sender's name and image and the start and end times as unparsed server text, and only returns
 * them.
 */
package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * An accepted meeting with another user (the sender), from its start to its end time.
 */
public class Meeting {
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sender_image")
    private String senderImage;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public Meeting(String senderName, String senderImage, String startTime, String endTime) {
        this.senderName = senderName;
        this.senderImage = senderImage;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
