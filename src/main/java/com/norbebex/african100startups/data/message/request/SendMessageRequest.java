/*
 * Request body for sending a text message. It adds receiver, sender and message text to the
 * language and auth fields from UserAuthRequest.
 */
package com.norbebex.african100startups.data.message.request;

import com.google.gson.annotations.SerializedName;

public class SendMessageRequest extends UserAuthRequest {

    @SerializedName("receiver_id")
    private final String receiverId;

    @SerializedName("sender_id")
    private final String senderId;

    @SerializedName("message")
    private final String message;

    /**
     * The sender comes before the receiver here. InboxRepository passes the session user as the
     * sender.
     */
    public SendMessageRequest( String lang, String userAuth, String senderId, String receiverId, String message) {
        super(lang, userAuth);
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.message = message;
    }
}
