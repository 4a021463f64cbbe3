/*
 * RecyclerView adapter that lists filter items, each with an optional image, a title and a radio
 * button that toggles the item in or out of a selection set. setItems appends items to the list;
 * the selection set is kept apart from the views, so each bind restores the checked state from it.
 * getSelectedItems returns a copy of that set for the caller.
 */
package com.norbebex.african100startups.presentation.main.filter;

import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private List<FilterItem> items = new ArrayList<>();
    /**
     * Membership is decided by FilterItem's equals and hashCode, so equal items count as one
     * selection.
     */
    private ArraySet<FilterItem> selectedItems = new ArraySet<>();

    private Picasso picasso;

    public FilterAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_filter, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<FilterItem> items) {
        // Items are appended, not replaced: calling this twice lists every item twice. The whole
        // list is redrawn afterwards.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    List<FilterItem> getSelectedItems() {
        // Returns a new list, so changes by the caller do not touch the selection; order follows
        // the ArraySet.
        return new ArrayList<>(selectedItems);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv) ImageView imageIv;
        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.radio_btn) RadioButton radioBtn;

        FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The item is looked up through the holder's current adapter position rather than the
            // position passed to onBindViewHolder.
            final FilterItem item = items.get(getAdapterPosition());

            // A null image url hides the image view; the url is still passed to ImageLoader.
            imageIv.setVisibility(item.getImageUrl() == null ? View.GONE : View.VISIBLE);
            ImageLoader.loadImage(picasso, imageIv, item.getImageUrl());

            titleTv.setText(item.getTitle());
            // Rows are recycled, so the checked state must be reset from the set on every bind.
            radioBtn.setChecked(selectedItems.contains(item));

            // Tapping the row toggles the button and the set together.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (radioBtn.isChecked()) {
                        radioBtn.setChecked(false);
                        selectedItems.remove(item);
                    } else {
                        radioBtn.setChecked(true);
                        selectedItems.add(item);
                    }
                }
            });

            // Consuming every touch event (returning true) stops the RadioButton's own click
            // handling, which can only check it; the toggle runs once, on ACTION_UP, so a tap on
            // the button can also uncheck it.
            radioBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (radioBtn.isChecked()) {
                            radioBtn.setChecked(false);
                            selectedItems.remove(item);
                        } else {
                            radioBtn.setChecked(true);
                            selectedItems.add(item);
                        }
                    }

                    return true;
                }
            });
        }
    }
}
