/*
 * Section for a sectioned RecyclerView that shows one agenda: a header with the agenda's relative
 * date and one row per meeting. The library inflates the two layouts named in the constructor and
 * calls back here for holders and binding. The row count and row binding both read the same agenda
 * item list, so that list alone decides what is shown. Each row loads the sender's picture and the
 * user's own picture through the shared Picasso instance.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Meeting;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingSection extends Section {

    private Agenda<Meeting> meetings;
    private Picasso picasso;
    private String myImageUrl;

    public MeetingSection(Agenda<Meeting> meetings, Picasso picasso, String myImageUrl) {
        super(SectionParameters.builder().headerResourceId(R.layout.list_item_date_header).itemResourceId(R.layout.list_item_meeting).build());
        this.meetings = meetings;
        this.picasso = picasso;
        this.myImageUrl = myImageUrl;
    }

    @Override
    public int getContentItemsTotal() {
        return meetings.getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        SectionViewHolder headerHolder = (SectionViewHolder) holder;
        // The header text comes from the agenda and is formatted with the header view's context,
        // so it uses that context's resources.
        headerHolder.bindDate(meetings.getRelativeDate(holder.itemView.getContext()));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        // position indexes the agenda's item list directly, so it must count from the start of
        // this section.
        viewHolder.bind(meetings.getItems().get(position));
    }

    public void addMeeting(Meeting meeting) {
        // The new meeting lands in the same list that getContentItemsTotal and
        // onBindItemViewHolder read.
        meetings.getItems().add(meeting);
    }

    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.sender_name_tv)
        TextView senderNameTv;
        @BindView(R.id.time_slot_tv)
        TextView timeSlotTv;
        @BindView(R.id.sender_image_iv)
        CircleImageView senderImageIv;
        @BindView(R.id.my_image_iv)
        CircleImageView myImageIv;

        ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Meeting meeting) {
            // Both picture addresses are ServerAddress.URL, then the uploads path, then a stored
            // file name; myImageUrl is appended the same way, so it holds a name under that path
            // rather than a full address.
            picasso.load(ServerAddress.URL + "events_app/uploads/" + meeting.getSenderImage()).into(senderImageIv);
            picasso.load(ServerAddress.URL + "events_app/uploads/" + myImageUrl).into(myImageIv);
            // For start S and end E the label reads "S - E".
            timeSlotTv.setText(meeting.getStartTime() + " - " + meeting.getEndTime());
            // The prefix is the meeting_with string in the current locale, joined to the sender
            // name by one space.
            senderNameTv.setText(itemView.getContext().getString(R.string.meeting_with) + " " + meeting.getSenderName());
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.date_tv)
        TextView dateTv;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindDate(String stringDate) {
            dateTv.setText(stringDate);
        }
    }
}
