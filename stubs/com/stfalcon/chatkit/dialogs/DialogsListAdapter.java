/*
 * Stand-in for ChatKit's DialogsListAdapter (the library isn't served here): the list of
 * conversations, one row each from the given layout. A row fills ChatKit's view ids, looked up by name
 * in the app's resources and each optional: dialogName, dialogAvatar (dialog photo, through the
 * ImageLoader), dialogLastMessage, dialogLastMessageUserAvatar, dialogDate (last message's date through
 * the dates formatter) and dialogUnreadBubble (unread count, hidden at 0). A tap on a row goes to the
 * OnDialogClickListener.
 */
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class DialogsListAdapter<DIALOG extends IDialog> extends RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder> {

    private final List<DIALOG> items = new ArrayList<>();
    private final int itemLayoutId;
    private final ImageLoader imageLoader;
    private OnDialogClickListener<DIALOG> onDialogClickListener;
    private DateFormatter.Formatter datesFormatter;

    public DialogsListAdapter(int itemLayoutId, ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.imageLoader = imageLoader;
    }

    public void setItems(List<DIALOG> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Replaces the dialog with the same id, or adds it at the top. */
    public void upsertItem(DIALOG dialog) {
        int position = indexOf(dialog.getId());
        if (position >= 0) {
            items.set(position, dialog);
            notifyItemChanged(position);
        } else {
            items.add(0, dialog);
            notifyItemInserted(0);
        }
    }

    /** Sets the dialog's last message and moves the dialog to the top; an unknown id is ignored. */
    @SuppressWarnings("unchecked")
    public void updateDialogWithMessage(String dialogId, IMessage message) {
        int position = indexOf(dialogId);
        if (position < 0) {
            return;
        }
        DIALOG dialog = items.get(position);
        dialog.setLastMessage(message);
        notifyItemChanged(position);
        if (position > 0) {
            items.remove(position);
            items.add(0, dialog);
            notifyItemMoved(position, 0);
        }
    }

    /**
     * Only a plain tap is reported here; the library's long-click listener for dialogs has no
     * counterpart in this stub.
     */
    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
        this.datesFormatter = datesFormatter;
        notifyDataSetChanged();
    }

    private int indexOf(String dialogId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(dialogId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DialogViewHolder holder = new DialogViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onDialogClickListener != null && position != RecyclerView.NO_POSITION) {
                    onDialogClickListener.onDialogClick(items.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        DIALOG dialog = items.get(position);
        IMessage lastMessage = dialog.getLastMessage();
        if (holder.name != null) {
            holder.name.setText(dialog.getDialogName());
        }
        loadImage(holder.avatar, dialog.getDialogPhoto());
        if (holder.lastMessage != null) {
            holder.lastMessage.setText(lastMessage != null ? lastMessage.getText() : "");
        }
        loadImage(holder.lastMessageUserAvatar,
                lastMessage != null && lastMessage.getUser() != null ? lastMessage.getUser().getAvatar() : null);
        if (holder.date != null) {
            holder.date.setText(lastMessage == null || lastMessage.getCreatedAt() == null ? ""
                    : datesFormatter != null ? datesFormatter.format(lastMessage.getCreatedAt())
                    : DateFormatter.format(lastMessage.getCreatedAt(), DateFormatter.Template.STRING_DAY_MONTH_YEAR));
        }
        if (holder.unreadBubble != null) {
            int unread = dialog.getUnreadCount();
            holder.unreadBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unreadBubble.setText(String.valueOf(unread));
        }
    }

    private void loadImage(ImageView view, String url) {
        if (view == null) {
            return;
        }
        boolean show = imageLoader != null && url != null && !url.isEmpty();
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            imageLoader.loadImage(view, url, null);
        }
    }

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    public static class DialogViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView avatar;
        final TextView lastMessage;
        final ImageView lastMessageUserAvatar;
        final TextView date;
        final TextView unreadBubble;

        DialogViewHolder(View itemView) {
            super(itemView);
            name = (TextView) find(itemView, "dialogName");
            avatar = (ImageView) find(itemView, "dialogAvatar");
            lastMessage = (TextView) find(itemView, "dialogLastMessage");
            lastMessageUserAvatar = (ImageView) find(itemView, "dialogLastMessageUserAvatar");
            date = (TextView) find(itemView, "dialogDate");
            unreadBubble = (TextView) find(itemView, "dialogUnreadBubble");
        }

        /** A view of the row by its id name in the app's resources, or null. */
        private static View find(View row, String idName) {
            Context context = row.getContext();
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            return id == 0 ? null : row.findViewById(id);
        }
    }
}
