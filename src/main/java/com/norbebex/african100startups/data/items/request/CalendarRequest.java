/*
 * Request body that adds the session user's id, written by Gson as "user_id", to the language from
 * the Language base.
 */
package com.norbebex.african100startups.data.items.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class CalendarRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    public CalendarRequest( String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
