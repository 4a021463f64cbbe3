/*
 * Stand-in for the sectioned RecyclerView adapter's Section (io.github.luizgrp; the library isn't
 * served here): one section of a SectionedRecyclerViewAdapter, an optional header row followed by
 * getContentItemsTotal() item rows, with the layouts of its SectionParameters. Subclasses make and
 * bind the view holders; positions given to onBindItemViewHolder count from 0 within the section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class Section {

    final Integer headerResourceId;
    final Integer itemResourceId;

    public Section(SectionParameters sectionParameters) {
        this.headerResourceId = sectionParameters.headerResourceId;
        this.itemResourceId = sectionParameters.itemResourceId;
    }

    final boolean hasHeader() {
        return headerResourceId != null;
    }

    /** Number of item rows, the header not counted. */
    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    /** The view of an item row, used only when the parameters name no item layout. */
    public View getItemView(ViewGroup parent) {
        throw new UnsupportedOperationException("Give the section an item layout or override getItemView");
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
