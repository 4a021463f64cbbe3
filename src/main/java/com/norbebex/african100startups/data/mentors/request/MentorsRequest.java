/*
 * Request body holding the user id, which Gson serializes as user_id, alongside the language kept
 * by the Language superclass.
 */
package com.norbebex.african100startups.data.mentors.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class MentorsRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    public MentorsRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
