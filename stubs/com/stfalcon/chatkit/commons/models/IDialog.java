/*
 * Stand-in for ChatKit's commons.models.IDialog (the library isn't served here): what
 * DialogsListAdapter reads from a conversation (the app's Conversation implements it).
 */
package com.stfalcon.chatkit.commons.models;

import java.util.List;

public interface IDialog<MESSAGE extends IMessage> {
    String getId();

    String getDialogPhoto();

    String getDialogName();

    List<? extends IUser> getUsers();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();
}
