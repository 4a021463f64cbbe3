/*
 * Request body for acceptMeeting, carrying the language, user id, meeting id and an accepted flag,
 * each set once by the constructor.
 */
package com.norbebex.african100startups.data.meetings.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class AcceptMeetingRequest extends Language {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("meeting_id")
    private String meetingId;

    /**
     * This is a string, not a boolean: MeetingRepository passes "1" to accept and "0" to decline.
     */
    @SerializedName("accepted")
    private String accepted;

    public AcceptMeetingRequest(String lang, String userId, String meetingId, String accepted) {
        super(lang);
        this.userId = userId;
        this.meetingId = meetingId;
        this.accepted = accepted;
    }
}
