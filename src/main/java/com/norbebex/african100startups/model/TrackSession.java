package com.norbebex.african100startups.model;

/**
 * A meeting the user has just accepted, kept under the date of its day (the track id) until the
 * meeting list is loaded again.
 */
public class TrackSession extends Meeting {
    private String id;
    private String trackId;

    public TrackSession(String id, String senderName, String senderImage, String startTime,
                        String endTime, String trackId) {
        super(senderName, senderImage, startTime, endTime);
        this.id = id;
        this.trackId = trackId;
    }

    public String getId() {
        return id;
    }

    public String getTrackId() {
        return trackId;
    }
}
