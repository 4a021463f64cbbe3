/*
 * Base request body that adds the user's auth value, written as "user_auth", to the language held
 * by Language. The inbox list, conversation and send requests extend it.
 */
package com.norbebex.african100startups.data.message.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class UserAuthRequest extends Language {

    @SerializedName("user_auth")
    private final String userAuth;

    public UserAuthRequest(String lang, String userAuth) {
        super(lang);
        this.userAuth = userAuth;
    }
}
