package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.Collections;
import java.util.List;

/**
 * An inbox entry: the conversation with one other user (the inbox), its last message and how
 * many of its messages the user has not read.
 */
public class Conversation implements IDialog<Message> {
    @SerializedName("id")
    private String id;
    @SerializedName("count")
    private int count;
    @SerializedName("last_message")
    private Message lastMessage;
    @SerializedName("inbox")
    private ChatUser inbox;

    public Conversation(String id, int count, Message lastMessage, ChatUser inbox) {
        this.id = id;
        this.count = count;
        this.lastMessage = lastMessage;
        this.inbox = inbox;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * The other user of the conversation.
     */
    public ChatUser getInbox() {
        return inbox;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getDialogPhoto() {
        return inbox.getAvatar();
    }

    @Override
    public String getDialogName() {
        return inbox.getName();
    }

    @Override
    public List<ChatUser> getUsers() {
        return Collections.singletonList(inbox);
    }

    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setLastMessage(Message message) {
        this.lastMessage = message;
    }

    @Override
    public int getUnreadCount() {
        return count;
    }
}
