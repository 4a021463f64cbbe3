/*
 * Logs in as Grace, opens the inbox from the main screen and the AgriLink conversation from it,
 * then checks the screen against the server store. The tests cover what each conversation shows,
 * that opening one marks its message read, that a sent message is stored and kept, and that a send
 * which fails is removed again. openInbox and openAgriLink chain these steps and wait for the
 * loaded texts. The last test builds the conversation under its own controller so that it can be
 * recreated.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norbebex.african100startups.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.Store;

/** The inbox and a conversation (Grace, an investor, and AgriLink, a startup). */
public class ChatTest extends AppTest {

    private InboxActivity openInbox() {
        MainActivity main = logIn("grace@example.com", "investor123");
        click(main, R.id.inbox_btn);
        InboxActivity inbox = next(InboxActivity.class);
        // PayBridge's conversation showing is the sign that the inbox has loaded.
        idleUntil("the conversations", () -> shows(inbox, "PayBridge"));
        return inbox;
    }

    private MessagesActivity openAgriLink(InboxActivity inbox) {
        clickText(inbox.getWindow().getDecorView(), "AgriLink");
        MessagesActivity chat = next(MessagesActivity.class);
        idleUntil("the messages", () -> shows(chat, "Hello Grace, we would love to tell you about AgriLink."));
        return chat;
    }

    @Test
    public void inboxShowsTheConversationsAndOpensOne() {
        InboxActivity inbox = openInbox();
        assertTrue(texts(inbox).containsAll(java.util.Arrays.asList("AgriLink", "Great, I have sent a meeting request for today.",
                "PayBridge", "Thanks for accepting our meeting.")));
        assertFalse(server.store().message("403").read);

        MessagesActivity chat = openAgriLink(inbox);
        assertTrue(shows(chat, "Hi! Happy to meet at the event."));
        assertTrue(shows(chat, "Great, I have sent a meeting request for today."));
        // PayBridge's message stays in its own conversation and does not show in AgriLink's.
        assertFalse(shows(chat, "Thanks for accepting our meeting."));
        // Opening the conversation marked message 403 read on the server; before that, the check
        // above found it unread.
        assertTrue(server.store().message("403").read);
    }

    @Test
    public void aSentMessageIsStoredAndShownAndAFailedOneIsTakenOut() {
        MessagesActivity chat = openAgriLink(openInbox());
        // User "1" is AgriLink, the receiver of what Grace sends here, and its unread count is
        // taken before sending.
        int unread = server.store().unreadMessages("1");
        MessageInput input = chat.findViewById(R.id.input);

        input.getInputEditText().setText("See you at 10:30 then.");
        input.getButton().performClick();
        idle();
        // The message is shown after one idle, while storing it is polled separately, because the
        // server answers on another thread.
        assertTrue(shows(chat, "See you at 10:30 then."));
        idleUntil("the server to store it", () -> last().text.equals("See you at 10:30 then."));
        assertEquals("5", last().senderId);
        assertEquals("1", last().receiverId);
        // AgriLink gains exactly one unread message.
        assertEquals(unread + 1, server.store().unreadMessages("1"));
        idle();
        // After more looper time the message is still shown, so the server's answer does not drop
        // it.
        assertTrue(shows(chat, "See you at 10:30 then."));

        // AgriLink is gone from the server: the send fails and the message is taken out again
        int stored = server.store().messages.size();
        // With AgriLink removed from the store, the server can no longer take the send, which
        // makes it fail.
        server.store().users.remove(server.store().user("1"));
        MessagesList list = chat.findViewById(R.id.messagesList);
        int rows = list.getAdapter().getItemCount();
        input.getInputEditText().setText("Are you still there?");
        input.getButton().performClick();
        // The row is added at once, before any idle, so the count is one more.
        assertEquals("added at once, before the server answers", rows + 1, list.getAdapter().getItemCount());
        // Once the failure arrives, the row is taken out and the count returns to what it was.
        idleUntil("the failed message to go", () -> list.getAdapter().getItemCount() == rows);
        assertFalse(shows(chat, "Are you still there?"));
        // The store's message count is unchanged, so nothing of the failed send was kept.
        assertEquals(stored, server.store().messages.size());
        assertTrue(shows(chat, "See you at 10:30 then."));
    }

    /** Turned (the activity made anew) with the messages loaded, the conversation shows each message once. */
    @Test
    public void aTurnShowsEachMessageOnce() {
        InboxActivity inbox = openInbox();
        clickText(inbox.getWindow().getDecorView(), "AgriLink");
        // nextIntent is used instead of next so that the test keeps the controller and can
        // recreate the activity.
        ActivityController<MessagesActivity> controller =
                Robolectric.buildActivity(MessagesActivity.class, nextIntent(MessagesActivity.class)).setup();
        idleUntil("the messages", () -> shows(controller.get(), "Hi! Happy to meet at the event."));
        int rows = ((MessagesList) controller.get().findViewById(R.id.messagesList)).getAdapter().getItemCount();

        // recreate makes the activity anew, as a turn does. The row count must equal the one
        // before, so loaded messages are not added twice.
        controller.recreate();
        idle();
        assertTrue(shows(controller.get(), "Hi! Happy to meet at the event."));
        assertEquals(rows, ((MessagesList) controller.get().findViewById(R.id.messagesList)).getAdapter().getItemCount());
    }

    /**
     * Returns the most recently stored message, and throws if the store holds none.
     */
    private Store.Message last() {
        return server.store().messages.get(server.store().messages.size() - 1);
    }
}
