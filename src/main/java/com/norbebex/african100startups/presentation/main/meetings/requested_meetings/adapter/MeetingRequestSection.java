/*
 * Supplies one date group of requested meetings to a sectioned RecyclerView. A header row shows
 * the group's relative date, and each content row shows one Slot with its sender, time range, both
 * avatars and accept and decline controls. The row holders are inner classes, so they read this
 * section's Picasso, listener and two per-slot state maps. A tap stores true in the matching map,
 * swaps the button for a spinner and calls the ActionListener. setAccepted and setDeclined
 * overwrite that flag, removeMeeting drops a slot, and the next bind shows the stored state.
 */
package com.norbebex.african100startups.presentation.main.meetings.requested_meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetingRequestSection extends Section{
   private Agenda<Slot> meetingGroup;
   private Picasso picasso;
   private String myImageName;
   private ActionListener listener;
   /**
    * Keyed by slot id: a missing key or false shows the button, and true shows the spinner. The
    * state lives in the section rather than the holder because holders are recycled across rows.
    */
   private ArrayMap<String,Boolean> acceptStates = new ArrayMap<>();
   private ArrayMap<String,Boolean> declineStates = new ArrayMap<>();

    public MeetingRequestSection(Agenda<Slot> meetingGroup, Picasso picasso, String myImageName, ActionListener listener) {
        // These two layouts are the ones inflated into the views passed to getHeaderViewHolder and
        // getItemViewHolder.
        super(SectionParameters.builder()
                .headerResourceId(R.layout.list_item_date_header)
                .itemResourceId(R.layout.list_item_requested_meeting)
                .build());
        this.meetingGroup = meetingGroup;
        this.picasso = picasso;
        this.myImageName = myImageName;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return meetingGroup.getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
       SectionViewHolder holder = (SectionViewHolder)viewHolder;

        holder.setDate(meetingGroup.getRelativeDate(viewHolder.itemView.getContext()));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ChildViewHolder holder = (ChildViewHolder)viewHolder;
        // index is the position inside this section's content, not the adapter position; it
        // selects the Slot and is passed on to the listener.
        holder.bind(meetingGroup.getItems().get(index), this, index);
    }

    class SectionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.date_tv)
        TextView dateTv;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDate(String date){
            dateTv.setText(date);
        }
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
        @BindView(R.id.accept_progress)
        ProgressBar acceptProgress;
        @BindView(R.id.accept_btn)
        ImageView acceptBtn;
        @BindView(R.id.decline_progress)
        ProgressBar declineProgress;
        @BindView(R.id.decline_btn)
        ImageView declineBtn;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Both controls are set on every bind, because a recycled holder may still show a spinner
         * left over from another slot. The click listeners are replaced each time so that they
         * capture this slot and position.
         */
        public void bind(final Slot slot, final MeetingRequestSection section, final int position){
            // Restore any pending accept/decline state for this slot
            if(acceptStates.get(slot.getSlotId()) != null && acceptStates.get(slot.getSlotId())){
                showAcceptProgress();
            }
            else{
                showAcceptButton();
            }

            // The null check avoids unboxing a missing key. For example, after setDeclined(false,
            // id) the value is false and the button shows again.
            if(declineStates.get(slot.getSlotId()) != null && declineStates.get(slot.getSlotId())){
                showDeclineProgress();
            }
            else{
                showDeclineButton();
            }

            // The sender's and the current user's image names are appended unchanged to the same
            // uploads path under ServerAddress.URL.
            picasso.load(ServerAddress.URL + "Event_app/uploads/"+slot.getSenderImage())
                    .into(senderImageIv);

            picasso.load(ServerAddress.URL + "Event_app/uploads/"+myImageName)
                    .into(myImageIv);

            timeSlotTv.setText(slot.getFormattedSlotFrom()+" - "+slot.getFormattedSlotTo());

            senderNameTv.setText(itemView.getContext().getString(R.string.meeting_with)+" "+slot.getSenderName());

            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored before the listener runs, so a rebind triggered during
                    // the callback still shows the spinner.
                    acceptStates.put(slot.getSlotId(), true);
                    showAcceptProgress();
                    listener.onAccept(slot, section, position);
                }
            });

            declineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    declineStates.put(slot.getSlotId(), true);
                    showDeclineProgress();
                    listener.onDecline(slot, section, position);
                }
            });
        }

        private void showAcceptProgress(){
            acceptBtn.setVisibility(View.GONE);
            acceptProgress.setVisibility(View.VISIBLE);
        }

        private void showAcceptButton(){
            acceptBtn.setVisibility(View.VISIBLE);
            acceptProgress.setVisibility(View.GONE);
        }

        private void showDeclineProgress(){
            declineBtn.setVisibility(View.GONE);
            declineProgress.setVisibility(View.VISIBLE);
        }

        private void showDeclineButton(){
            declineBtn.setVisibility(View.VISIBLE);
            declineProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag; the row changes the next time it is bound.
     */
    public void setAccepted(boolean accepted, String slotId) {
        acceptStates.put(slotId, accepted);
    }

    public void setDeclined(boolean declined, String slotId) {
        declineStates.put(slotId, declined);
    }

    public String getNavId() {
        return meetingGroup.getDate();
    }

    public interface ActionListener{
        public void onAccept(Slot slot, MeetingRequestSection section, int position);
        public void onDecline(Slot slot, MeetingRequestSection section, int position);
    }

    /**
     * Returns the slot's former index for adapter notification. If the slot is absent, indexOf
     * gives -1 and remove changes nothing. Both calls match by equals, so among equal slots only
     * the first is removed.
     */
    public int removeMeeting(Slot slot) {
        int position = meetingGroup.getItems().indexOf(slot);
        meetingGroup.getItems().remove(slot);
        return position;
    }
}
