/*
 * Request body for one message by id. It extends Language directly and declares its own
 * "user_auth" field.
 */
package com.norbebex.african100startups.data.message.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class MessageByIdRequest extends Language {
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("user_auth")
    private final String userAuth;
    @SerializedName("message_id")
    private final String messageId;

    /**
     * The order is lang, userId, userAuth, messageId, unlike the auth-first order of the
     * UserAuthRequest subclasses.
     */
    public MessageByIdRequest(String lang, String userId, String userAuth, String messageId) {
        super(lang);
        this.userId = userId;
        this.userAuth = userAuth;
        this.messageId = messageId;
    }
}
