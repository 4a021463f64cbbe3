/*
 * Drives a RecyclerView of investor profiles kept in a SortedList. Each row shows the image, name
 * and title, up to three action buttons (message, wishlist, meeting) and an optional whole-row
 * click. The Builder fixes which of these are on and which callbacks they call, and the adapter
 * only forwards clicks to those callbacks. Callers report which profiles have a wishlist or
 * meeting request in flight through the add and remove methods, and each bind then shows a
 * progress bar instead of that button. Data changes go through the SortedList, whose callback
 * comes from a SortedCallbackHolder that is given this adapter.
 */
package com.norbebex.african100startups.presentation.main.investors.adapter;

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
import com.norbebex.african100startups.domain.comparison.IndexedItemComparison;
import com.norbebex.african100startups.domain.comparison.SortedCallbackHolder;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.presentation.main.listener.ItemClickListener;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.listener.ItemLoadListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;

public class InvestorsAdapter extends RecyclerView.Adapter<InvestorsAdapter.InvestorsViewHolder> {
    /**
     * Profiles with a wishlist request in progress. Membership follows Profile's equals and
     * hashCode, so a profile added twice is stored once.
     */
    private ArraySet<Profile> wishlistLoading = new ArraySet<>();
    /**
     * Profiles with a meeting request in progress, matched the same way as wishlistLoading.
     */
    private ArraySet<Profile> meetingLoading = new ArraySet<>();

    private ItemClickListener<Profile> wishlistListener;
    private ImageLoader<Profile> itemClickListener;
    private ItemConsumer<Profile> meetingListener;
    private ItemLoadListener<Profile> messageListener;
    /**
     * Layout inflated for every row. It must contain every view the holder binds, because the
     * binding class treats each one as required.
     */
    private int itemLayoutRes;
    private Picasso picasso;
    private boolean messageEnabled;
    private boolean meetingEnabled;
    private boolean wishlistEnabled;
    private boolean itemClickEnabled;
    /**
     * Shown when a profile's favourite value is exactly "1". unselectedWishIconRes covers every
     * other value.
     */
    private int selectedWishIconRes;
    private int unselectedWishIconRes;


    /**
     * Row order and identity come from IndexedItemComparison through the callback holder, which
     * also receives this adapter.
     */
    private SortedList<Profile> investors = new SortedList<>(Profile.class
            , new SortedCallbackHolder(this, new IndexedItemComparison()).getCallback());


    /**
     * Private, so instances come only from Builder. Each enabled flag is true exactly when the
     * matching set* method was called.
     */
    private InvestorsAdapter(ItemClickListener<Profile> wishlistListener, ItemConsumer<Profile> meetingListener, ItemLoadListener<Profile> messageListener, ImageLoader<Profile> itemClickListener, int itemLayoutRes, Picasso picasso, boolean messageEnabled, boolean meetingEnabled, boolean wishlistEnabled, boolean itemClickEnabled, int selectedWishIconRes, int unselectedWishIconRes) {
        this.wishlistListener = wishlistListener;
        this.meetingListener = meetingListener;
        this.messageListener = messageListener;
        this.itemClickListener = itemClickListener;
        this.itemLayoutRes = itemLayoutRes;
        this.picasso = picasso;
        this.messageEnabled = messageEnabled;
        this.meetingEnabled = meetingEnabled;
        this.wishlistEnabled = wishlistEnabled;
        this.itemClickEnabled = itemClickEnabled;
        this.selectedWishIconRes = selectedWishIconRes;
        this.unselectedWishIconRes = unselectedWishIconRes;
    }

    @Override
    public InvestorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new InvestorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvestorsViewHolder holder, int position) {
        // The holder reads its profile from its own adapter position, not from the position
        // argument.
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return investors.size();
    }

    public void replaceInvestors(Collection<Profile> collection) {
        // SortedList.replaceAll sorts the new collection and dispatches only the differences from
        // the current contents, rather than clearing and re-adding everything.
        investors.replaceAll(collection);
    }

    public void updateInvestor(Profile profile) {
        // Finds the stored entry through the SortedList's comparison. Only the favourite value is
        // copied onto it, so other fields of the passed profile are ignored. Every row is then
        // redrawn.
        int index = investors.indexOf(profile);
        investors.get(index).setFavourite(profile.getFavourite());
        notifyDataSetChanged();
    }

    public void addMeetingItem(Profile profile) {
        // Redrawing lets that profile's row swap its meeting button for a progress bar.
        meetingLoading.add(profile);
        notifyDataSetChanged();
    }

    public void addWishlistItem(Profile profile) {
        wishlistLoading.add(profile);
        notifyDataSetChanged();
    }

    public void removeMeetingItem(Profile profile) {
        meetingLoading.remove(profile);
        notifyDataSetChanged();
    }

    public void removeWishlistItem(Profile profile) {
        wishlistLoading.remove(profile);
    }

    class InvestorsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.investor_image)
        CircleImageView investorImage;
        @BindView(R.id.image_pb)
        ProgressBar imagePb;
        @BindView(R.id.investor_tv_name)
        TextView investorTvName;
        @BindView(R.id.investor_tv_company)
        TextView investorTvCompany;
        @BindView(R.id.wishlist_pb)
        ProgressBar wishlistPb;
        @BindView(R.id.wishlist_btn)
        ImageView wishlistBtn;
        @BindView(R.id.meeting_pb)
        ProgressBar meetingPb;
        @BindView(R.id.schedule_meeting_btn)
        View scheduleMeetingBtn;
        @BindView(R.id.msg_btn)
        ImageView msgBtn;

        InvestorsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The button updates run after the text is set. Each one either hides its button or shows
         * it with a fresh listener bound to this profile.
         */
        void bindData() {
            Profile profile = investors.get(getAdapterPosition());
            com.norbebex.african100startups.util.ImageLoader.loadImage(picasso, investorImage, imagePb, profile.getImage());
            investorTvName.setText(profile.getName());
            investorTvCompany.setText(profile.getTitle());

            updateMessageButton(profile);
            updateWishlistButton(profile);
            updateMeetingButton(profile);
            bindItemClick(profile);
        }

        private void updateWishlistIcon(Profile profile){
            // Favourite is a string flag, and only exactly "1" counts as wishlisted. getFavourite
            // must not return null here.
            if (profile.getFavourite().equals("1")){
                wishlistBtn.setImageResource(selectedWishIconRes);
            } else {
                wishlistBtn.setImageResource(unselectedWishIconRes);
            }
        }

        private void updateMeetingButton(Profile profile) {
            if (meetingEnabled) {
                // VISIBLE is set first, and updateMeetingLoading may then switch the button to
                // INVISIBLE. That call must therefore stay last, or the loading state would be
                // overwritten.
                scheduleMeetingBtn.setVisibility(View.VISIBLE);
                setScheduleMeetingListener(profile);
                updateMeetingLoading(profile);
            } else {
                scheduleMeetingBtn.setVisibility(View.GONE);
            }
        }

        private void updateWishlistButton(Profile profile) {
            if (wishlistEnabled) {
                wishlistBtn.setVisibility(View.VISIBLE);
                setWishlistListener(profile);
                // The icon is chosen before updateWishlistLoading runs, so the right icon is
                // already in place when the progress bar hides again.
                updateWishlistIcon(profile);
                updateWishlistLoading(profile);
            } else {
                wishlistBtn.setVisibility(View.GONE);
            }
        }

        private void updateMessageButton(Profile profile) {
            if (messageEnabled) {
                msgBtn.setVisibility(View.VISIBLE);
                setMessageListener(profile);
            } else {
                msgBtn.setVisibility(View.GONE);
            }
        }

        private void bindItemClick(Profile profile) {
            if (itemClickEnabled) {
                setItemClickListener(profile);
            }
        }

        private void updateWishlistLoading(Profile profile) {
            boolean isLoading = wishlistLoading.contains(profile);
            wishlistPb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // bar shows.
            wishlistBtn.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        }

        private void updateMeetingLoading(Profile profile) {
            boolean isLoading = meetingLoading.contains(profile);
            meetingPb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            scheduleMeetingBtn.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        }

        private void setScheduleMeetingListener(Profile profile) {
            // Each bind installs a new listener that captures this row's profile, so a recycled
            // holder reports the profile it currently shows, not an earlier one.
            scheduleMeetingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    meetingListener.accept(profile);
                }
            });
        }

        private void setWishlistListener(Profile profile) {
            wishlistBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wishlistListener.onItemClick(profile);
                }
            });
        }

        private void setItemClickListener(Profile profile) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's image view is passed along with the profile.
                    itemClickListener.onRowClick(profile, investorImage);
                }
            });
        }

        private void setMessageListener(Profile profile) {
            msgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageListener.onMessageClick(profile);
                }
            });
        }
    }

    /**
     * Every feature starts disabled, and each set* call enables the matching row button. The
     * layout, Picasso and both wishlist icon resources are required up front.
     */
    public static class Builder {
        private ItemClickListener<Profile> wishlistListener;
        private ImageLoader<Profile> itemClickListener;
        private ItemConsumer<Profile> meetingListener;
        private ItemLoadListener<Profile> messageListener;
        private int itemLayoutRes;
        private boolean hasMessageListener;
        private boolean hasMeetingListener;
        private boolean hasWishlistListener;
        private boolean hasItemClickListener;
        private Picasso picasso;
        private int selectedWishIconRes;
        private int unselectedWishIconRes;

        public Builder(int itemLayoutRes, Picasso picasso, int selectedWishIconRes, int unselectedWishIconRes) {
            hasMessageListener = false;
            hasMeetingListener = false;
            hasWishlistListener = false;
            hasItemClickListener = false;
            this.itemLayoutRes = itemLayoutRes;
            this.picasso = picasso;
            this.selectedWishIconRes = selectedWishIconRes;
            this.unselectedWishIconRes = unselectedWishIconRes;
        }

        public Builder setMessageListener(ItemLoadListener<Profile> listener) {
            hasMessageListener = true;
            messageListener = listener;
            // Returns this so the set calls can be chained before build.
            return this;
        }

        public Builder setMeetingListener(ItemConsumer<Profile> listener) {
            hasMeetingListener = true;
            meetingListener = listener;
            return this;
        }

        public Builder setWishlistListener(ItemClickListener<Profile> listener) {
            hasWishlistListener = true;
            wishlistListener = listener;
            return this;
        }

        public Builder setItemClickListener(ImageLoader<Profile> listener) {
            hasItemClickListener = true;
            itemClickListener = listener;
            return this;
        }

        public InvestorsAdapter build() {
            // The enabled flags record whether each set* method was called, even if it was passed
            // null.
            return new InvestorsAdapter(wishlistListener, meetingListener, messageListener, itemClickListener, itemLayoutRes, picasso, hasMessageListener, hasMeetingListener, hasWishlistListener, hasItemClickListener, selectedWishIconRes, unselectedWishIconRes);
        }
    }
}
