/*
 * Request body for the messages exchanged between the session user and one sender.
 */
package com.norbebex.african100startups.data.message.request;

import com.google.gson.annotations.SerializedName;

public class InboxByUserIdsRequest extends UserAuthRequest {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("sender_id")
    private final String senderId;

    /**
     * Takes senderId before userId, the reverse of the field order. InboxRepository passes them in
     * this order.
     */
    public InboxByUserIdsRequest( String lang, String userAuth, String senderId, String userId) {
        super(lang, userAuth);
        this.senderId = senderId;
        this.userId = userId;
    }
}
