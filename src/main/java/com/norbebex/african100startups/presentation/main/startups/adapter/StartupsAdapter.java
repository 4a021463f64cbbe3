/*
 * RecyclerView adapter that shows startups kept in a SortedList ordered by WeightedItemComparison,
 * with image, name and industry on each row and optional message, wishlist and meeting buttons.
 * Callers create it through Builder, where setting a listener both stores it and turns on the
 * matching button or row click. replaceStartups fills the list, and updateStartup copies a changed
 * favourite flag onto the item the list holds. The add and remove methods mark startups whose
 * wishlist or meeting request is pending, so their rows show a progress bar in place of that
 * button. Each bind reads these sets and flags afresh because view holders are recycled.
 */
package com.norbebex.african100startups.presentation.main.startups.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.domain.comparison.SortedCallbackHolder;
import com.norbebex.african100startups.domain.comparison.WeightedItemComparison;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.listener.ItemClickListener;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.listener.ItemLoadListener;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class StartupsAdapter extends RecyclerView.Adapter<StartupsAdapter.StartupViewHolder> {

    /**
     * Kept sorted by the comparison given in the constructor; the positions used by bind and
     * getItemCount index into this list.
     */
    private SortedList<Startup> startups;
    // startups with a pending wishlist / meeting request; their buttons show a progress bar instead
    private ArraySet<Startup> wishlistLoading = new ArraySet<>();
    private ArraySet<Startup> meetingLoading = new ArraySet<>();
    /**
     * A listener is called only when its matching show flag is true, because click handlers are
     * attached only in that case.
     */
    private ItemClickListener<Startup> wishlistListener;
    private ItemConsumer<Startup> meetingListener;
    private ItemLoadListener<Startup> messageListener;
    private ImageLoader<Startup> itemClickListener;
    /**
     * Drawable resource ids for the wishlist icon: the first when a startup's favourite flag is
     * "1", the second otherwise.
     */
    private int wishlistOnRes, wishlistOffRes;
    private Picasso picasso;
    /**
     * Each flag is true when the Builder got the matching listener; a false flag hides that button
     * or leaves rows without a click handler.
     */
    private boolean showMessageButton, showMeetingButton, showWishlistButton, itemClickable;
    private int itemLayoutRes;


    public static class Builder {

        private int itemLayoutRes;
        private Picasso picasso;
        private int wishlistOnRes, wishlistOffRes;
        private ItemClickListener<Startup> wishlistListener;
        private ItemConsumer<Startup> meetingListener;
        private ItemLoadListener<Startup> messageListener;
        private ImageLoader<Startup> itemClickListener;
        /**
         * Each has flag turns true once its setter is called, and build passes the flags to the
         * adapter as its show flags.
         */
        private boolean hasMessageListener = false,  hasMeetingListener = false, hasWishlistListener = false, hasItemClickListener = false;

        /**
         * The layout id, Picasso instance and both wishlist icon ids are required; all four
         * listeners are optional.
         */
        public Builder(int itemLayoutRes, Picasso picasso, int wishlistOnRes, int wishlistOffRes){
            this.itemLayoutRes = itemLayoutRes;
            this.picasso = picasso;
            this.wishlistOnRes = wishlistOnRes;
            this.wishlistOffRes = wishlistOffRes;
        }

        public Builder setMessageListener(ItemLoadListener<Startup> messageListener){
            hasMessageListener = true;
            this.messageListener = messageListener;
            return this;
        }

        public Builder setMeetingListener(ItemConsumer<Startup> meetingListener){
            hasMeetingListener = true;
            this.meetingListener = meetingListener;
            return this;
        }

        public Builder setWishlistListener(ItemClickListener<Startup> wishlistListener){
            hasWishlistListener = true;
            this.wishlistListener = wishlistListener;
            return this;
        }

        public Builder setItemClickListener(ImageLoader<Startup> itemClickListener){
            hasItemClickListener = true;
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * A listener that was never set stays null, but its show flag is false as well, so the
         * adapter never calls it.
         */
        public StartupsAdapter build(){
            return new StartupsAdapter(wishlistListener, meetingListener, messageListener, itemClickListener, itemLayoutRes, picasso, hasMessageListener, hasMeetingListener, hasWishlistListener, hasItemClickListener, wishlistOnRes, wishlistOffRes);
        }

    }

    private StartupsAdapter(ItemClickListener<Startup> wishlistListener, ItemConsumer<Startup> meetingListener, ItemLoadListener<Startup> messageListener, ImageLoader<Startup> itemClickListener, int itemLayoutRes, Picasso picasso, boolean showMessageButton, boolean showMeetingButton, boolean showWishlistButton, boolean itemClickable, int wishlistOnRes, int wishlistOffRes){
        // The SortedList callback comes from SortedCallbackHolder, which is given both this
        // adapter and the comparison; the list exists before any items can be added.
        WeightedItemComparison itemComparison = new WeightedItemComparison();
        SortedCallbackHolder<Startup> callbackHolder = new SortedCallbackHolder<>(this, itemComparison);
        startups = new SortedList<Startup>(Startup.class, callbackHolder.getCallback());
        this.wishlistListener = wishlistListener;
        this.meetingListener = meetingListener;
        this.messageListener = messageListener;
        this.itemClickListener = itemClickListener;
        this.itemLayoutRes = itemLayoutRes;
        this.picasso = picasso;
        this.showMessageButton = showMessageButton;
        this.showMeetingButton = showMeetingButton;
        this.showWishlistButton = showWishlistButton;
        this.itemClickable = itemClickable;
        this.wishlistOnRes = wishlistOnRes;
        this.wishlistOffRes = wishlistOffRes;
    }

    @Override
    public StartupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new StartupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StartupViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    /**
     * Finds the list's own copy of startup and copies only its favourite flag onto it. The startup
     * must already be in the list: SortedList.indexOf returns -1 otherwise, and get(-1) throws.
     */
    public void updateStartup(Startup startup) {
        int index = startups.indexOf(startup);
        Startup newStartup = startups.get(index);
        newStartup.setFavourite(startup.getFavourite());
        // Redraws every row so the wishlist icon reflects the new flag.
        notifyDataSetChanged();
    }

    public void replaceStartups(Collection<Startup> startups) {
        // SortedList.replaceAll swaps the whole content for the given items, sorted by the
        // comparison. Changes are reported through the list's callback rather than by a notify
        // call here.
        this.startups.replaceAll(startups);
    }


    /**
     * Marks a meeting request for startup as pending and redraws all rows, so its row shows the
     * meeting progress bar and hides the button; removeMeetingItem undoes this.
     */
    public void addMeetingItem(Startup startup) {
        meetingLoading.add(startup);
        notifyDataSetChanged();
    }


    /**
     * Same as addMeetingItem, but for the wishlist button and its progress bar.
     */
    public void addWishlistItem(Startup startup) {
        wishlistLoading.add(startup);
        notifyDataSetChanged();
    }

    public void removeMeetingItem(Startup startup) {
        meetingLoading.remove(startup);
        notifyDataSetChanged();
    }

    /**
     * Clears the pending mark without a redraw; the row changes on its next bind.
     */
    public void removeWishlistItem(Startup startup) {
        wishlistLoading.remove(startup);
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor; bind fills them for the
     * startup at a given position.
     */
    class StartupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.startup_image)
        ImageView startupImage;
        @BindView(R.id.startup_image_pb)
        ProgressBar startupImagePb;
        @BindView(R.id.startup_name)
        TextView startupName;
        @BindView(R.id.industry_tv)
        TextView industryTv;
        @BindView(R.id.meeting_pb)
        ProgressBar meetingPb;
        @BindView(R.id.schedule_meeting_btn)
        View scheduleMeetingBtn;
        @BindView(R.id.wishlist_pb)
        ProgressBar wishlistPb;
        @BindView(R.id.wishlist_btn)
        ImageView wishlistBtn;
        @BindView(R.id.msg_btn)
        ImageView msgBtn;

        StartupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(int position) {
            // Reads the item at bind time, so position must be valid for the current sorted list.
            Startup startup = startups.get(position);

            // The util ImageLoader, not the listener type of the same name, loads the image with
            // Picasso and is passed the row's image progress bar.
            com.norbebex.african100startups.util.ImageLoader.loadImage(picasso, startupImage, startupImagePb, startup.getImage());
            startupName.setText(startup.getName());
            bindIndustry(startup);
            // Every binder sets visibility, click handler and state on each call, because a
            // recycled holder still carries the previous startup's setup.
            bindMessageButton(startup);
            bindWishlistButton(startup);
            bindMeetingButton(startup);
            bindItemClick(startup);
        }

        private void bindIndustry(Startup startup) {
            // A startup with no industry shows "N/A" instead of a name.
            if (startup.getIndustry() != null) {
                industryTv.setText(startup.getIndustry().getName());
            } else {
                industryTv.setText("N/A");
            }
        }

        private void bindWishlistIcon(Startup startup) {
            // Only the exact string "1" counts as a favourite; any other value shows the off icon.
            if (startup.getFavourite().equals("1")) {
                wishlistBtn.setImageResource(wishlistOnRes);
            } else {
                wishlistBtn.setImageResource(wishlistOffRes);
            }
        }

        private void bindMeetingButton(Startup startup) {
            if (showMeetingButton) {
                scheduleMeetingBtn.setVisibility(View.VISIBLE);
                setMeetingClick(startup);
                // State is applied after the button is made visible, so a pending request can
                // switch it to INVISIBLE again.
                bindMeetingState(startup);
            } else {
                scheduleMeetingBtn.setVisibility(View.GONE);
            }
        }

        private void bindWishlistButton(Startup startup) {
            if (showWishlistButton) {
                wishlistBtn.setVisibility(View.VISIBLE);
                setWishlistClick(startup);
                // The icon is chosen first, and state runs last because it overrides the button's
                // visibility.
                bindWishlistIcon(startup);
                bindWishlistState(startup);
            } else {
                wishlistBtn.setVisibility(View.GONE);
            }
        }

        private void bindMessageButton(Startup startup) {
            if (showMessageButton) {
                msgBtn.setVisibility(View.VISIBLE);
                setMessageClick(startup);
            } else {
                msgBtn.setVisibility(View.GONE);
            }
        }

        private void bindItemClick(Startup startup) {
            // There is no else branch because itemClickable is the same for every row of one
            // adapter, so a recycled holder never keeps a handler it should not have.
            if(itemClickable){
                setItemClick(startup);
            }
        }

        private void bindWishlistState(Startup startup) {
            boolean isWishlistLoading = wishlistLoading.contains(startup);
            // While a request is pending, the progress bar shows and the button turns INVISIBLE
            // rather than GONE, so it keeps its place in the layout.
            wishlistPb.setVisibility(isWishlistLoading
                    ? View.VISIBLE
                    : View.GONE);
            wishlistBtn.setVisibility(isWishlistLoading
                    ? View.INVISIBLE
                    : View.VISIBLE);
        }

        private void bindMeetingState(Startup startup) {
            boolean isMeetingLoading = meetingLoading.contains(startup);
            meetingPb.setVisibility(isMeetingLoading
                    ? View.VISIBLE
                    : View.GONE);
            scheduleMeetingBtn.setVisibility(isMeetingLoading
                    ? View.INVISIBLE
                    : View.VISIBLE);
        }

        /**
         * The anonymous listener captures this bind's startup, and the next bind replaces it, so a
         * click always acts on the row's current item.
         */
        private void setMeetingClick(final Startup startup) {
            scheduleMeetingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    meetingListener.accept(startup);
                }
            });
        }

        private void setWishlistClick(final Startup startup) {
            wishlistBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wishlistListener.onItemClick(startup);
                }
            });
        }

        private void setItemClick(final Startup startup) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's image view along with the startup to the listener.
                    itemClickListener.onRowClick(startup, startupImage);
                }
            });
        }

        private void setMessageClick(final Startup startup) {
            msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageListener.onMessageClick(startup);
                }
            });
        }

    }
}
