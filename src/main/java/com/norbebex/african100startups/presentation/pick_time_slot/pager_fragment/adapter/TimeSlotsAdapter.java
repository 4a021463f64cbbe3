/*
 * Binds a day's slots as tags, each styled as reserved, selected or plain, and keeps at most one
 * position flagged as selected. A tap on a free slot first reports the slot id and page id to the
 * listener. It then clears the previously selected tag and marks the tapped one.
 * clearStaleSelection lets the page drop its own selection when some other slot is chosen. The
 * rebind reads selectedPositions, while selectedPosition remembers the last tapped index.
 */
package com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.african100startups.util.TagStyler;

import java.util.ArrayList;
import java.util.Collection;

public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.TimeSlotsViewHolder> {
    private ArrayList<Slot2> slots = new ArrayList<>();
    /**
     * Holds a selection flag per adapter position; missing keys read as false, so every slot
     * starts out unselected.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Index of the last tapped slot, or NO_POSITION before any tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private TimeSlotsDayFragment.OnTimeSlotSelectListener listener;
    private String pageId;

    public TimeSlotsAdapter(TimeSlotsDayFragment.OnTimeSlotSelectListener listener, String pageId) {
        this.listener = listener;
        this.pageId = pageId;
    }

    @Override
    public TimeSlotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeSlotsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    public void addSlots(Collection<Slot2> slots) {
        this.slots.addAll(slots);
        // Notifies with the size of the incoming collection, which equals the whole list when the
        // adapter starts empty, as it does when setupRecyclerView calls this.
        notifyItemRangeInserted(0, slots.size());
    }

    public void clearStaleSelection(String slotId) {
        // Example: position 2 is selected here and a different slot id arrives, so the flag at 2
        // turns false and that tag is rebound in the default style; if the id matches, nothing
        // changes.
        if (selectedPosition != RecyclerView.NO_POSITION
                && !slots.get(selectedPosition).getId().equals(slotId)) {
            selectedPositions.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
    }

    class TimeSlotsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.interests_frame)
        FrameLayout bgView;

        TimeSlotsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            Slot2 slot = slots.get(position);
            text.setText(slot.getFormattedSlotFrom());
            if (slot.isReserved()) {
                applyUnavailableStyle();
                // Holders are recycled, so a listener left over from a free slot bound earlier has
                // to be removed here.
                itemView.setOnClickListener(null);
            } else {
                if (selectedPositions.get(position)) {
                    applySelectedStyle();
                } else {
                    applyDefaultStyle();
                }
                // The listener keeps the position and slot captured at this bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTimeSlotSelected(slot.getId(), pageId);
                        // This has to run before selectedPosition is overwritten, because it
                        // compares against the old value.
                        deselectPrevious(position);
                        applySelectedStyle();
                        selectedPosition = position;
                        selectedPositions.put(selectedPosition, true);
                    }
                });
            }


        }

        private void applySelectedStyle() {
            TagStyler.applySelected(itemView.getContext(), bgView, text);
        }

        private void applyDefaultStyle() {
            TagStyler.applyUnselected(itemView.getContext(), bgView, text);
        }

        private void applyUnavailableStyle() {
            TagStyler.applyNotSelectable(itemView.getContext(), bgView, text);
        }

        private void deselectPrevious(int position) {
            // Skips a repeated tap on the same slot, and also the case where nothing has been
            // selected yet.
            if (selectedPosition != position && selectedPosition != RecyclerView.NO_POSITION) {
                selectedPositions.put(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
        }
    }
}
