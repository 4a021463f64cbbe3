/*
 * Stand-in for ChatKit's commons.models.IMessage (the library isn't served here): what
 * MessagesListAdapter reads from a message (the app's Message implements it).
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
