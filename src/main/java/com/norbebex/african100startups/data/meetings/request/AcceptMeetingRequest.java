package com.norbebex.african100startups.data.meetings.request;

import com.google.b.a.c_2;
import com.norbebex.african100startups.data.network.base.Language;

public class AcceptMeetingRequest extends Language {

    @c_2(a = "user_id")
    private String userId;

    @c_2(a = "meeting_id")
    private String meetingId;

    /**
     * Sent as a string: MeetingRepository passes "1" to accept and "0" to decline.
     */
    @c_2(a = "accepted")
    private String accepted;

    public AcceptMeetingRequest(String lang, String userId, String meetingId, String accepted) {
        super(lang);
        this.userId = userId;
        this.meetingId = meetingId;
        this.accepted = accepted;
    }
}
