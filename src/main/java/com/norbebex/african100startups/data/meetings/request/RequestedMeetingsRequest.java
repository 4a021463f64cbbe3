package com.norbebex.african100startups.data.meetings.request;

import com.google.b.a.c_2;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Same fields as MeetingsRequest: the language goes through Language, plus user_id.
 */
public class RequestedMeetingsRequest extends Language {

    @c_2(a = "user_id")
    private String userId;

    public RequestedMeetingsRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
