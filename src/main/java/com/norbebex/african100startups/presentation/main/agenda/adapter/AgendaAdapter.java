/*
 * Supplies one day's sessions to a sectioned RecyclerView as a single section. The first session
 * fills the header row and the rest fill the item rows. Both view holders share the same
 * AgendaActionListener, so taps on a row or on its calendar button go back to whoever built the
 * adapter. The session list is copied on construction and can later be patched through
 * updateItemStatus when a calendar flag changes elsewhere.
 */
package com.norbebex.african100startups.presentation.main.agenda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Session;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

public class AgendaAdapter extends Section {
    /**
     * Own copy of the agenda's sessions. Index 0 belongs to the header, so item row n reads index
     * n + 1.
     */
    private List<Session> items = new ArrayList<>();
    private AgendaActionListener listener;
    /**
     * Passed unchanged to every item view holder and again to each item bind call.
     */
    private int dayPosition;

    public AgendaAdapter(Agenda<Session> agenda, AgendaActionListener listener, int dayPosition) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.agenda_item_day_start)
                .itemResourceId(R.layout.agenda_item)
                .build());
        this.items.addAll(agenda.getItems());
        this.listener = listener;
        this.dayPosition = dayPosition;
    }

    // The first session is shown in the header, so it is not counted as an item.
    @Override
    public int getContentItemsTotal() {
        // With 4 sessions this gives 3 rows. With 1 session it gives none, and only the header
        // shows.
        return items.size() < 1 ? 0 : items.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View itemView) {
        return new AgendaHeaderViewHolder(itemView, listener);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((AgendaHeaderViewHolder) holder).bind(items);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        return new AgendaItemViewHolder(itemView, listener, dayPosition);
    }

    /**
     * Shifts by one to skip the header's session. With 4 sessions, position 0 binds items[1] and
     * the last position, 2, binds items[3].
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AgendaItemViewHolder) holder).bind(items.get(position + 1), this.dayPosition);
    }

    /**
     * Finds the stored session by equals and copies only its calendar flag, leaving every other
     * field as it is. An unknown session is ignored. Rows show the change only when they are bound
     * again.
     */
    public void updateItemStatus(Session item) {
        int index = this.items.indexOf(item);
        if (index<0)return;
        this.items.get(index).setAddedToCalendar(item.isAddedToCalendar());
    }

    /**
     * Callbacks the view holders call for a row tap and for a calendar button tap.
     */
    public interface AgendaActionListener {
        void onItemClicked(Session item);
        void onAddToCalendarClicked(Session item);
    }
}
