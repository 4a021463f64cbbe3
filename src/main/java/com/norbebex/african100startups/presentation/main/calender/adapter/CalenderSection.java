/*
 * Renders one day of a sectioned calendar list: a header with the Agenda's relative date, then one
 * row per ScheduleItem in that Agenda. The section library asks getContentItemsTotal for the row
 * count, builds holders through the two factory methods, and calls the bind methods with each
 * row's index. Agenda items show only their title, and other items also show the sender's and the
 * user's own avatars, which Picasso loads from the server's uploads folder.
 */
package com.norbebex.african100startups.presentation.main.calender.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.ScheduleItem;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class CalenderSection extends StatelessSection {

    /**
     * Read on every count and bind rather than copied, so the row count and the rows bound always
     * come from the same list.
     */
    private Agenda<ScheduleItem> sections;
    Picasso picasso;
    /**
     * File name of the current user's own avatar, appended to the uploads path for every
     * non-agenda row.
     */
    private String myImagePath;

    public CalenderSection(Agenda<ScheduleItem> sections, String myImagePath, Picasso picasso) {
        // The header and row layouts given here must contain the ids the holders bind, or holder
        // creation throws.
        super(SectionParameters.builder().itemResourceId(R.layout.list_item_calender_child).headerResourceId(R.layout.list_item_calender_header).build());
        this.sections = sections;
        this.picasso = picasso;
        this.myImagePath = myImagePath;
    }

    @Override
    public int getContentItemsTotal() {
        return sections.getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds only while this section's item holders are made by getItemViewHolder(View); changing
        // that factory raises a ClassCastException here.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // position counts rows within this section only, so it indexes the agenda's item list
        // directly.
        childViewHolder.bind(sections.getItems().get(position));

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        SectionViewHolder headerViewHolder = (SectionViewHolder) holder;
        // The holder's context supplies the resources that getRelativeDate needs.
        headerViewHolder.setDate(sections.getRelativeDate(holder.itemView.getContext()));
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.from_tv)
        TextView fromTv;
        @BindView(R.id.to_tv)
        TextView toTv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.my_image_iv)
        CircleImageView myImageIv;
        @BindView(R.id.sender_image_iv)
        CircleImageView senderImageIv;
        @BindView(R.id.images_section)
        View imagesSection;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(ScheduleItem item) {
            // Visibility is set in both branches because holders are recycled, and a row reused
            // from a meeting would otherwise keep its images shown.
            if (item.getType() == ScheduleItem.EventType.agenda) {
                imagesSection.setVisibility(View.GONE);
                title.setText(item.getTitle());
            } else {
                imagesSection.setVisibility(View.VISIBLE);
                picasso.load(ServerAddress.URL + "app/uploads/" + item.getSenderImage()).into(senderImageIv);
                picasso.load(ServerAddress.URL + "app/uploads/" + myImagePath).into(myImageIv);
                // With the title "Acme", for example, this gives the meeting_with string, a space,
                // then "Acme".
                String titleStr = itemView.getResources().getString(R.string.meeting_with) +" "+ item.getTitle();
                title.setText(titleStr);
            }

            fromTv.setText(item.getFormattedTimeFrom());
            toTv.setText(item.getTimeTo());
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;

        public SectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setDate(String date) {
            dateTv.setText(date);
        }
    }
}
