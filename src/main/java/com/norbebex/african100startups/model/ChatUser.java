/*
 * Gives the chat library's IUser view of a participant: an id, a display name and an avatar file
 * name. The values are fixed at construction or filled by Gson from the id, name and avatar keys.
 */
package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IUser;

/**
 * A chat participant. The avatar is an image file name.
 */
public class ChatUser implements IUser {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
