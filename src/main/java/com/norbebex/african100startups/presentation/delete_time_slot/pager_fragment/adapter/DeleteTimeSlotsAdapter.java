/*
 * Shows a list of time slots as tags and tracks which ones the user has picked for deletion.
 * timeSlots holds the display order, and selectedSlots holds the picks and is shared by every view
 * holder. A reserved slot gets a not-selectable style and no click handling. Any other slot is
 * styled from its current membership in selectedSlots, and a tap toggles that membership and
 * restyles the tag at once. getSelectedTimeSlots returns the picks in display order.
 */
package com.norbebex.african100startups.presentation.delete_time_slot.pager_fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.util.TagStyler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class DeleteTimeSlotsAdapter extends RecyclerView.Adapter<DeleteTimeSlotsAdapter.TimeSlotsViewHolder> {

    private ArrayList<Slot2> timeSlots = new ArrayList<>();
    /**
     * Membership relies on Slot2 equality and hashing, so equal slots share one selected state.
     */
    private HashSet<Slot2> selectedSlots = new HashSet<>();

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
            // The slot is looked up by position on each bind, because recycled holders are rebound
            // to other slots.
            final Slot2 slot = timeSlots.get(position);
            text.setText(slot.getFormattedSlotFrom());

            if (slot.isReserved()) {
                showUnavailableStyle();
                // The listener is cleared because a recycled holder may still carry one from an
                // unreserved slot it showed before.
                itemView.setOnClickListener(null);
            } else {
                bindTimeSlot(slot);
            }
        }

        private void bindTimeSlot(final Slot2 slot) {
            // The style is reapplied on every bind so a recycled holder never shows the previous
            // slot's selection.
            applySelectionStyle(selectedSlots.contains(slot));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Membership is read at tap time rather than at bind time, so taps alternate:
                    // on the first tap the slot is absent, so it gets the selected style and is
                    // added; on the second tap it is present, so it is unstyled and removed.
                    boolean alreadySelected = selectedSlots.contains(slot);
                    applyToggledStyle(alreadySelected);
                    if (alreadySelected) {
                        selectedSlots.remove(slot);
                    } else {
                        selectedSlots.add(slot);
                    }
                }

            });

        }

        private void showUnavailableStyle() {
            TagStyler.applyNotSelectable(itemView.getContext(), bgView, text);
        }

        private void applySelectionStyle(boolean preSelected) {
            if (preSelected) {
                applySelectedStyle();
            } else {
                applyUnselectedStyle();
            }
        }

        /**
         * The argument is the state before the tap: true means the slot was selected, so it now
         * gets the unselected style.
         */
        private void applyToggledStyle(boolean selected) {
            if (selected) {
                applyUnselectedStyle();
            } else {
                applySelectedStyle();
            }
        }

        private void applySelectedStyle() {
            TagStyler.applyDeleteSelection(itemView.getContext(), bgView, text);
        }

        private void applyUnselectedStyle() {
            TagStyler.applyUnselected(itemView.getContext(), bgView, text);
        }
    }

    @Override
    public TimeSlotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item inflates tag_item without attaching it, because the RecyclerView attaches
        // holders itself.
        return new TimeSlotsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeSlotsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    public void addTimeSlots(Collection<Slot2> timeSlotsCollection) {
        // A null collection throws here, because addAll rejects null.
        timeSlots.addAll(timeSlotsCollection);
        notifyItemRangeInserted(0, timeSlotsCollection.size());
    }

    public List<Slot2> getSelectedTimeSlots() {
        List<Slot2> slot2s = new ArrayList<>();
        // The loop walks timeSlots instead of the set so the picks keep display order; with slots
        // A, B, C and picks C then A, the result is [A, C].
        for (int i = 0; i < timeSlots.size(); i++) {
            final Slot2 slot = timeSlots.get(i);
            if (selectedSlots.contains(slot)) {
                slot2s.add(slot);
            }
        }
        return slot2s;
    }
}
