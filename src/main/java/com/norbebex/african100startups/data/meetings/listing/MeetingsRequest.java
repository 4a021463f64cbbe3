package com.norbebex.african100startups.data.meetings.listing;

import com.google.b.a.c_2;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Request body for the meetings listing: the language goes to Language, plus a user_id field.
 */
public class MeetingsRequest extends Language {

    @c_2(a = "user_id")
    private final String userId;

    public MeetingsRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
