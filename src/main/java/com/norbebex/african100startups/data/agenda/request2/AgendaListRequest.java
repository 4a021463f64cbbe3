/*
 * Gson request body that asks for a user's agenda list, pairing the language held by Language with
 * the user_id key.
 */
package com.norbebex.african100startups.data.agenda.request2;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class AgendaListRequest extends Language {
    @SerializedName("user_id")
    private String userId;

    public AgendaListRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
