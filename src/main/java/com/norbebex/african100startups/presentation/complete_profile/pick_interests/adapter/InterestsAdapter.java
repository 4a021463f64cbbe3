/*
 * Backs the list of interest tags: the items sit in a SortedList ordered by NamedItemComparison,
 * while an ArraySet records which ones the user has selected. When the adapter is selectable, each
 * holder sets its tag text, styles it by whether it is in that set, and attaches a tap listener
 * that toggles it. Items in the preselected set are the exception: they are shown as not
 * selectable and get no listener. getSelected hands the caller a copy of the set.
 */
package com.norbebex.african100startups.presentation.complete_profile.pick_interests.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.domain.comparison.NamedItemComparison;
import com.norbebex.african100startups.domain.comparison.SortedCallbackHolder;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.util.TagStyler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.InterestsViewHolder> {

    private ArraySet<Interest> selected = new ArraySet<>();
    /**
     * Position order, and so what bind(position) shows, follows NamedItemComparison, so the items
     * appear sorted whatever order replaceItems receives them in.
     */
    private SortedList<Interest> items =
            new SortedList<>(Interest.class, new SortedCallbackHolder(this,
                    new NamedItemComparison()).getCallback());

    private boolean selectable;
    /**
     * Items in this set are drawn with the not-selectable style and never get a click listener;
     * null means every item is clickable.
     */
    private Set<Interest> preselected;
    private boolean multiSelect;

    @Override
    public InterestsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InterestsViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private InterestsAdapter(boolean selectable, Set<Interest> preselected,
                             boolean multiSelect, ArraySet<Interest> selected) {
        this.selectable = selectable;
        this.preselected = preselected;
        this.multiSelect = multiSelect;
        // A null selection keeps the empty set created at the field, so the later contains, add
        // and remove calls never see null.
        if (selected != null)
            this.selected = selected;
    }

    /**
     * Multi-select. Setting preselected after construction gives the same result as passing it to
     * the constructor.
     */
    public static InterestsAdapter create(Set<Interest> preselected, ArraySet<Interest> selected) {
        InterestsAdapter adapter = new InterestsAdapter(true, null, true, selected);
        adapter.preselected = preselected;
        return adapter;
    }

    /**
     * Neither selectable nor clickable: every item is bound with the unselected style.
     */
    public static InterestsAdapter createEmpty() {
        return new InterestsAdapter(false, null, false, null);
    }

    public static InterestsAdapter createSingle(Set<Interest> preselected, ArraySet<Interest> selected) {
        return new InterestsAdapter(true, preselected, false, selected);
    }

    public InterestsViewHolder createHolder(ViewGroup parent, int viewType) {
        return new InterestsViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tag_item, parent, false));
    }

    public void bindHolder(InterestsViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(Collection<Interest> items) {
        this.items.replaceAll(items);
    }

    public void appendItems(Collection<Interest> interests) {
        items.addAll(interests);
        notifyItemRangeInserted(0, interests.size());
    }

    public ArrayList<Interest> getSelected() {
        // Returns a copy, so the caller's list does not change as the user keeps tapping.
        return new ArrayList<>(selected);
    }

    public ArrayList<Interest> getItems() {
        ArrayList<Interest> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++)
            items.add(this.items.get(i));
        return items;
    }

    class InterestsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.interests_frame)
        View bgView;

        InterestsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            Interest item = items.get(position);
            text.setText(item.getTitle());

            // A preselected item first gets the selected or unselected style, and then
            // applyPreselectedStyle draws over it.
            if (selectable) {
                if (selected.contains(item))
                    applySelectedStyle();
                else
                    applyUnselectedStyle();

                if (preselected == null)
                    setClickListener(item);
                else {
                    if (preselected.contains(item)) {
                        applyPreselectedStyle();
                    } else {
                        setClickListener(item);
                    }
                }
            } else {
                applyUnselectedStyle();
            }
        }

        private void setClickListener(final Interest item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selected.contains(item)) {
                        selected.remove(item);
                        applyUnselectedStyle();
                    } else {
                        // Single-select example: with A selected, tapping B clears the set and
                        // rebinds every row so that A's row redraws as unselected; then B is added
                        // and styled as selected. Tapping an item that is already selected only
                        // removes it, so the selection can end up empty.
                        if (!multiSelect) {
                            selected.clear();
                            InterestsAdapter.this.notifyDataSetChanged();
                        }
                        selected.add(item);
                        applySelectedStyle();
                    }
                }
            });
        }

        private void applySelectedStyle() {
            TagStyler.applySelected(itemView.getContext(), bgView, text);
        }

        private void applyUnselectedStyle() {
            TagStyler.applyUnselected(itemView.getContext(), bgView, text);
        }

        private void applyPreselectedStyle() {
            TagStyler.applyNotSelectable(itemView.getContext(), bgView, text);
        }
    }
}
