/*
 * Request body pairing the language, held by the Language base, with the user id that Gson writes
 * as "user_id".
 */
package com.norbebex.african100startups.data.account.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class ChangeLanguageRequest extends Language {

    @SerializedName("user_id")
    private String userId;

    public ChangeLanguageRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
