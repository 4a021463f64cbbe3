/*
 * Feeds a RecyclerView with attendee rows kept in a SortedList. The list's callback is built from
 * this adapter and a DetailItemComparison, and it decides ordering and receives change events. The
 * three factories differ only in the row layout and in whether a schedule consumer is passed; both
 * speaker variants pass null. RecyclerView creates holders from layoutId, and each holder pulls
 * its attendee from the sorted list by adapter position and routes taps to the listener or the
 * schedule consumer.
 */
package com.norbebex.african100startups.presentation.main.attendee.adapter;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.domain.comparison.DetailItemComparison;
import com.norbebex.african100startups.domain.comparison.SortedCallbackHolder;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder> {

    private AttendeeAdapter(OnAttendeeClickListener listener, Picasso picasso, int layoutId, ItemConsumer<Attendee> scheduleListener) {
        this.listener = listener;
        this.picasso = picasso;
        this.layoutId = layoutId;
        this.scheduleListener = scheduleListener;
        // SortedList needs the element class for its backing array and a callback for comparing
        // and reporting changes; building it here means items is set before any other method runs.
        items = new SortedList<>(Attendee.class, new SortedCallbackHolder(this, new DetailItemComparison()).getCallback());
    }

    /**
     * This is the general attendee list layout, and the only factory that supplies a schedule
     * consumer.
     */
    public static AttendeeAdapter create(OnAttendeeClickListener listener, Picasso picasso, ItemConsumer<Attendee> scheduleListener) {
        return new AttendeeAdapter(listener, picasso, R.layout.list_itam_attendee, scheduleListener);
    }

    public static AttendeeAdapter createForSpeakers(OnAttendeeClickListener listener, Picasso picasso) {
        return new AttendeeAdapter(listener, picasso, R.layout.list_item_speaker, null);
    }

    public static AttendeeAdapter createForHomeSpeakers(OnAttendeeClickListener listener, Picasso picasso) {
        return new AttendeeAdapter(listener, picasso, R.layout.list_item_home_speaker, null);
    }

    /**
     * SortedList.replaceAll makes the given collection the whole content and reports inserts,
     * removals and changes through the callback instead of a full refresh.
     */
    public void replaceItems(Collection<Attendee> items) {
        this.items.replaceAll(items);
    }

    private OnAttendeeClickListener listener;
    private SortedList<Attendee> items;
    private Picasso picasso;
    private int layoutId;
    private ItemConsumer<Attendee> scheduleListener;

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params resolve against it.
        View view = inflater.inflate(layoutId, parent, false);

        AttendeeViewHolder viewHolder = new AttendeeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position) {
        // The holder reads its own adapter position, so position is not passed on.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AttendeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attendee_image)
        ImageView imageView;

        @BindView(R.id.image_pb)
        ProgressBar progressBar;

        @BindView(R.id.attendee_tv_name)
        TextView nameTv;

        @BindView(R.id.attendee_title_tv)
        TextView titleTv;

        @BindView(R.id.msg_btn)
        View sendMessageBtn;

        @BindView(R.id.schedule_meeting_btn)
        View schaduleMeetingBtn;

        AttendeeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The adapter position is the holder's current slot, which is also the index into the
            // sorted list.
            final Attendee attendee = items.get(getAdapterPosition());
            ImageLoader.loadImage(picasso, imageView, progressBar, attendee.getImage());
            nameTv.setText(attendee.getName());
            titleTv.setText(attendee.getTitle());

            // Listeners are set again on every bind, so a recycled holder reports the attendee it
            // now shows; attendee is captured as final for the anonymous classes.
            sendMessageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSendMessageClick(attendee);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's image view is handed to the listener together with the attendee.
                    listener.onAttendeeClick(attendee, imageView);
                }
            });

            // Not every item layout has a schedule button
            if (schaduleMeetingBtn != null) {
                schaduleMeetingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Speaker factories pass a null consumer, so a tap on a schedule button
                        // that is present does nothing then.
                        if (scheduleListener != null) {
                            scheduleListener.accept(attendee);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives row taps: the message button calls onSendMessageClick, and a tap anywhere else on
     * the row calls onAttendeeClick with the row's image view.
     */
    public interface OnAttendeeClickListener {
        void onSendMessageClick(Attendee attendee);

        void onAttendeeClick(Attendee attendee, ImageView imageView);
    }

}
