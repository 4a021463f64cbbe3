/*
 * Request body for getMeetings: passes the language to Language and sends the user id under the
 * JSON key user_id, fixed at construction.
 */
package com.norbebex.african100startups.data.meetings.listing;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class MeetingsRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    public MeetingsRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
