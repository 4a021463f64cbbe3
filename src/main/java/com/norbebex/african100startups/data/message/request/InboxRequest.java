/*
 * Request body for the user's conversation list: the language and auth fields from UserAuthRequest
 * plus the user id as "user_id".
 */
package com.norbebex.african100startups.data.message.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxRequest extends UserAuthRequest {

    @Expose
    @SerializedName("user_id")
    private final String userId;

    public InboxRequest( String lang, String userAuth, String userId) {
        super(lang, userAuth);
        this.userId = userId;
    }
}
