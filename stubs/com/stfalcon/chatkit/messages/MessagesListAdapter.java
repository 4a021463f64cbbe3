/*
 * Stand-in for ChatKit's MessagesListAdapter (the library isn't served here): the messages of one chat,
 * newest first (position 0, shown at the bottom by MessagesList), with a date header above each day's
 * messages (text from the date headers formatter). A message whose user id equals the sender id uses
 * the outgoing row layout of MessageHolders, any other the incoming one; rows fill ChatKit's view ids
 * messageText, messageTime (HH:mm) and messageUserAvatar (through the ImageLoader; hidden without an
 * avatar), looked up by name in the app's resources.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_INCOMING = 1;
    private static final int VIEW_TYPE_OUTCOMING = 2;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    /** Newest first. */
    private final List<MESSAGE> messages = new ArrayList<>();
    /** The rows shown: each message, and after the last (oldest) message of a day that day's Date. */
    private final List<Object> rows = new ArrayList<>();
    private DateFormatter.Formatter dateHeadersFormatter;
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds a new message at the bottom of the chat, scrolling to it if asked. */
    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        refresh();
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages above the ones shown; reverse when the list is oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        this.messages.addAll(older);
        refresh();
    }

    /** Removes the message with the same id. */
    public void delete(MESSAGE message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(message.getId())) {
                messages.remove(i);
                break;
            }
        }
        refresh();
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
        notifyDataSetChanged();
    }

    /**
     * Each change rebuilds every row and redraws the whole list, so there are no insert or remove
     * animations; the library's addToStart instead notifies only the inserted positions.
     */
    private void refresh() {
        rows.clear();
        for (int i = 0; i < messages.size(); i++) {
            rows.add(messages.get(i));
            Date date = messages.get(i).getCreatedAt();
            Date older = i + 1 < messages.size() ? messages.get(i + 1).getCreatedAt() : null;
            if (date != null && (older == null || !DateFormatter.isSameDay(date, older))) {
                rows.add(date);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof Date) {
            return VIEW_TYPE_DATE_HEADER;
        }
        MESSAGE message = (MESSAGE) row;
        return message.getUser() != null && message.getUser().getId() != null
                && message.getUser().getId().equals(senderId) ? VIEW_TYPE_OUTCOMING : VIEW_TYPE_INCOMING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DateHeaderViewHolder(header);
        }
        int layout = viewType == VIEW_TYPE_OUTCOMING ? holders.outcomingTextLayout : holders.incomingTextLayout;
        if (layout != 0) {
            View row = LayoutInflater.from(context).inflate(layout, parent, false);
            return new MessageViewHolder(row, (TextView) find(row, "messageText"), (TextView) find(row, "messageTime"),
                    (ImageView) find(row, "messageUserAvatar"));
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(viewType == VIEW_TYPE_OUTCOMING ? Gravity.END : Gravity.START);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        TextView time = new TextView(context);
        row.addView(text);
        row.addView(time);
        return new MessageViewHolder(row, text, time, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof DateHeaderViewHolder) {
            Date date = (Date) row;
            ((DateHeaderViewHolder) holder).text.setText(dateHeadersFormatter != null
                    ? dateHeadersFormatter.format(date)
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        MESSAGE message = (MESSAGE) row;
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        if (messageHolder.text != null) {
            messageHolder.text.setText(message.getText());
        }
        if (messageHolder.time != null) {
            messageHolder.time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
        if (messageHolder.avatar != null) {
            String avatar = message.getUser() != null ? message.getUser().getAvatar() : null;
            boolean show = imageLoader != null && avatar != null && !avatar.isEmpty();
            messageHolder.avatar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                imageLoader.loadImage(messageHolder.avatar, avatar, null);
            }
        }
    }

    /** A view of the row by its id name in the app's resources, or null. */
    private static View find(View row, String idName) {
        Context context = row.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : row.findViewById(id);
    }

    /**
     * This is declared so that callers compile, but nothing here sets or calls it, unlike the
     * library, where setOnMessageLongClickListener fires it on a long press.
     */
    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        DateHeaderViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;
        final ImageView avatar;

        MessageViewHolder(View itemView, TextView text, TextView time, ImageView avatar) {
            super(itemView);
            this.text = text;
            this.time = time;
            this.avatar = avatar;
        }
    }
}
