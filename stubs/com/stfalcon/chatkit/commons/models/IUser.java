/*
 * Stand-in for ChatKit's commons.models.IUser (the library isn't served here): what the chat adapters
 * read from a user (the app's ChatUser implements it).
 */
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
