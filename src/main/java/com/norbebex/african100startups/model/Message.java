package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A chat message. Its time is text in dateTimeFormat, as the server sends it.
 */
public class Message implements IMessage {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("user")
    private ChatUser user;
    /**
     * An attached image's file name; empty for a text message.
     */
    @SerializedName("image")
    private String image;

    public Message(String id, String text, String createdAt, ChatUser user, String image) {
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
        this.user = user;
        this.image = image;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public ChatUser getUser() {
        return user;
    }

    /**
     * Null when the time does not parse.
     */
    @Override
    public Date getCreatedAt() {
        synchronized (dateTimeFormat) {
            try {
                return dateTimeFormat.parse(createdAt);
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
