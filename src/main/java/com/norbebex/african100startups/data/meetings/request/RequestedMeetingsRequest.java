/*
 * Request body for getRequestedMeetings: passes the language to Language and sends the user id
 * under user_id; MeetingRepository fills both from SessionStore.
 */
package com.norbebex.african100startups.data.meetings.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class RequestedMeetingsRequest extends Language {

    @SerializedName("user_id")
    private String userId;

    public RequestedMeetingsRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
