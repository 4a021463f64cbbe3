/*
 * Stand-in for ChatKit's MessageHolders (the library isn't served here): holds the row layouts that
 * MessagesListAdapter inflates for incoming and outgoing ("outcoming") text messages. A layout names
 * its views with ChatKit's ids (messageText, messageTime, messageUserAvatar); any of them may be left
 * out. Without a layout the adapter builds a plain text row in code.
 */
package com.stfalcon.chatkit.messages;

public class MessageHolders {

    int incomingTextLayout;
    int outcomingTextLayout;

    public MessageHolders setIncomingTextLayout(int layout) {
        this.incomingTextLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextLayout(int layout) {
        this.outcomingTextLayout = layout;
        return this;
    }
}
