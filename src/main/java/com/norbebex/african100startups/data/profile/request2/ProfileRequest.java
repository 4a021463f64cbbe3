/*
 * Request body naming the session user as user_id beside the locale held by the Language base
 * class; ProfileRepository builds it for the nextOnCalendar call.
 */
package com.norbebex.african100startups.data.profile.request2;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class ProfileRequest extends Language {
    @SerializedName(value = "user_id")
    private final String userId;

    public ProfileRequest(String locale, String userId) {
        super(locale);
        this.userId = userId;
    }
}
