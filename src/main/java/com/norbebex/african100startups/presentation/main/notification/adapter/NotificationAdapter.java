/*
 * RecyclerView adapter over an append-only list of notifications. Each row loads the notification
 * image with the given Picasso instance while showing a progress bar, then shows the message and
 * the time as a relative phrase from PrettyTime. A click hands the notification and its image view
 * to the listener. Data enters only through addNotifications, which reports just the new range to
 * the RecyclerView.
 */
package com.norbebex.african100startups.presentation.main.notification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Notification;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Entries are only ever appended here; no method removes or replaces them.
     */
    private ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * The expected format of each notification's date string; Locale.US keeps parsing independent
     * of the device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private ImageLoader<Notification>  listener;
    private Picasso picasso;


    public NotificationAdapter(Picasso picasso, ImageLoader<Notification> listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.notification_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder notificationViewHolder, int i) {
        // The holder finds its notification through getAdapterPosition, so the position argument
        // is not used.
        notificationViewHolder.bind();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void addNotifications(Collection<Notification> notifications) {
        // With 3 rows present and 2 added, start is 3 and positions 3 and 4 are reported as
        // inserted, so the existing rows are not rebound.
        int start = this.notifications.size();
        this.notifications.addAll(notifications);
        notifyItemRangeInserted(start, notifications.size());
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.image_pb)
        ProgressBar imagePb;
        @BindView(R.id.notification_text)
        TextView notificationText;
        @BindView(R.id.time_ago)
        TextView timeAgo;

        NotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            // Held as final so the click listener below receives the item bound at this moment.
            final Notification notification = notifications.get(getAdapterPosition());
            // This is the utility class ImageLoader, not the listener interface of the same name;
            // it also receives the progress bar beside the image view.
            com.norbebex.african100startups.util.ImageLoader.loadImage(picasso, image, imagePb, notification.getImage());
            notificationText.setText(notification.getMessage());
            setTime(notification.getDate());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   listener.onRowClick(notification, image);
                }
            });
        }

        private void setTime(String date) {
            try {
                // parse throws ParseException when the string does not match the format, and a
                // null string also ends in the catch below.
                Date parsedDate = dateFormat.parse(date);
                PrettyTime prettyTime = new PrettyTime();
                CharSequence diff = prettyTime.format(parsedDate);
                timeAgo.setText(diff.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the raw date string is shown instead of a relative phrase.
                timeAgo.setText(date);
            }
        }
    }
}
