package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * An accepted meeting with another user (the sender), from its start to its end time.
 */
public class Meeting {
    @SerializedName(value = "sender_name", alternate = {"senderName"})
    private String senderName;
    @SerializedName(value = "sender_image", alternate = {"senderImage"})
    private String senderImage;
    @SerializedName(value = "start_time", alternate = {"startTime"})
    private String startTime;
    @SerializedName(value = "end_time", alternate = {"endTime"})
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
