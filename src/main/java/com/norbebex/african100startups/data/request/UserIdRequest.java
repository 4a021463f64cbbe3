/*
 * Request body with a single user id, serialized as user_id, plus the language held by the
 * Language superclass.
 */
package com.norbebex.african100startups.data.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class UserIdRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    public UserIdRequest(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
