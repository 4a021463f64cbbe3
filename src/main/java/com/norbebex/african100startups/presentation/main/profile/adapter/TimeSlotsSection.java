/*
 * Shows one Agenda of Slot2 values as a section of a sectioned RecyclerView adapter: a header with
 * the agenda's relative date, then one tag-styled item per slot. The adapter asks
 * getContentItemsTotal for the item count, inflates the two layouts passed to the constructor, and
 * hands each view to the matching holder class. Item holders read the shared timeSlots list by
 * position. removeSlots changes that list in place and returns the indices it removed, which the
 * caller can use to keep the adapter in step.
 */
package com.norbebex.african100startups.presentation.main.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.util.TagStyler;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsSection extends Section {

    /**
     * Shared by both holders and by removeSlots; its item list is read and changed in place.
     */
    private Agenda<Slot2> timeSlots;

    public TimeSlotsSection(Agenda<Slot2> timeSlots) {
        super(SectionParameters.builder().headerResourceId(R.layout.time_slot_section_header).itemResourceId(R.layout.tag_item).build());
        this.timeSlots = timeSlots;
    }

    @Override public int getContentItemsTotal() {
        return timeSlots.getItems().size();
    }

    @Override public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TimeSlotsViewHolder(view);
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((SectionViewHolder) holder).setDate(timeSlots.getRelativeDate(holder.itemView.getContext()));
    }

    /**
     * position counts from the start of this section, and bind uses it directly as the index into
     * the item list.
     */
    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TimeSlotsViewHolder) holder).bind(position);
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDate(String text) {
            dateTv.setText(text);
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
            Slot2 slot = timeSlots.getItems().get(position);
            text.setText(slot.getFormattedSlotFrom());
            // Reserved slots get the not-selectable style and all other slots get the unselected
            // style, so a recycled holder never keeps its previous style.
            if (slot.isReserved()) {
                TagStyler.applyNotSelectable(itemView.getContext(), bgView, text);
            } else {
                TagStyler.applyUnselected(itemView.getContext(), bgView, text);
            }
        }

    }

    /**
     * Each index is taken just before its slot is removed, so it already reflects earlier
     * removals. With items [A, B, C] and slots [A, C], A is at 0, the list becomes [B, C], and C
     * is then at 1, giving [0, 1]. Slots that are not in the list are skipped. contains, indexOf
     * and remove all match by equals.
     */
    public ArrayList<Integer> removeSlots(List<Slot2> slots) {
        ArrayList<Integer> removedIndices = new ArrayList<>();
        for (Slot2 slot2 : slots) {
            if (timeSlots.getItems().contains(slot2)) {
                removedIndices.add(timeSlots.getItems().indexOf(slot2));
                timeSlots.getItems().remove(slot2);
            }
        }
        return removedIndices;
    }
}
