/*
 * Stand-in for the sectioned RecyclerView adapter (io.github.luizgrp SectionedRecyclerViewAdapter; the
 * library isn't served here): a RecyclerView adapter over Sections kept in the order added, each under a
 * tag. A section's rows are its header (if it has one) then its items; each section has its own pair of
 * view types, and getSectionItemViewType gives 0 for a header row and 1 for an item row. The
 * notify...InSection methods turn a position within a section into the adapter position.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_QTY = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** First view type of each section's pair, by tag; never reused, so recycled views stay apart. */
    private final Map<String, Integer> sectionViewTypes = new HashMap<>();
    private int viewTypeCount;

    /** Adds the section under a new random tag, which is returned. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /** Adds the section under the tag, replacing any section already under it. */
    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypes.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    /** 0 for a header row, 1 for an item row. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    public void notifyItemRangeInsertedInSection(String tag, int positionInSection, int itemCount) {
        notifyItemRangeInsertedInSection(getSection(tag), positionInSection, itemCount);
    }

    public void notifyItemRangeInsertedInSection(Section section, int positionInSection, int itemCount) {
        notifyItemRangeInserted(getPositionInAdapter(section, positionInSection), itemCount);
    }

    public void notifyItemRemovedFromSection(Section section, int positionInSection) {
        notifyItemRemoved(getPositionInAdapter(section, positionInSection));
    }

    private int getPositionInAdapter(Section section, int positionInSection) {
        int start = 0;
        for (Section current : sections.values()) {
            if (current == section) {
                return start + (section.hasHeader() ? 1 : 0) + positionInSection;
            }
            start += rowCount(current);
        }
        throw new IllegalArgumentException("Invalid section");
    }

    private static int rowCount(Section section) {
        return (section.hasHeader() ? 1 : 0) + section.getContentItemsTotal();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += rowCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            int rows = rowCount(section);
            if (position < start + rows) {
                boolean header = section.hasHeader() && position == start;
                return sectionViewTypes.get(entry.getKey()) + (header ? VIEW_TYPE_HEADER : 1);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int firstType = viewType - viewType % VIEW_TYPE_QTY;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (sectionViewTypes.get(entry.getKey()) != firstType) {
                continue;
            }
            Section section = entry.getValue();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER) {
                return section.getHeaderViewHolder(inflater.inflate(section.headerResourceId, parent, false));
            }
            View itemView = section.itemResourceId != null
                    ? inflater.inflate(section.itemResourceId, parent, false)
                    : section.getItemView(parent);
            return section.getItemViewHolder(itemView);
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int rows = rowCount(section);
            if (position < start + rows) {
                int inSection = position - start;
                if (section.hasHeader()) {
                    if (inSection == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    inSection--;
                }
                section.onBindItemViewHolder(holder, inSection);
                return;
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
