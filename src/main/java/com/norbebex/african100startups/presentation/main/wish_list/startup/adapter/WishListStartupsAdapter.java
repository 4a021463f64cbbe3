/*
 * Shows startups as cards with an image, a name and an optional industry label, and hands remove
 * and card taps back through two listener interfaces. setStartups replaces the whole backing list
 * and keeps the caller's list object. removeStartup, removeStartupAt and addStartup edit that list
 * in place, and each sends the matching single-item notification. Holders fetch their Startup by
 * the current adapter position inside bind, so every list edit must be followed by its
 * notification to keep positions aligned.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup.adapter;

import android.support.v7.widget.CardView;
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
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WishListStartupsAdapter extends RecyclerView.Adapter<WishListStartupsAdapter.StartupViewHolder> {
    private Picasso picasso;
    /**
     * Starts empty, so getItemCount is 0 until setStartups is called.
     */
    private List<Startup> startups = new ArrayList<>();
    OnStartupClickListener clickListener;
    private OnStartupRemoveListener removeListener;


    public WishListStartupsAdapter(Picasso picasso, OnStartupRemoveListener removeListener, OnStartupClickListener clickListener){
        this.picasso = picasso;
        this.removeListener = removeListener;
        this.clickListener = clickListener;
    }


    @Override
    public WishListStartupsAdapter.StartupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StartupViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the RecyclerView to add the row itself.
        return new StartupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_startup_wishlist, parent, false));
    }


    @Override
    public void onBindViewHolder(StartupViewHolder holder, int position) {
        bindStartupHolder(holder, position);
    }

    public void bindStartupHolder(StartupViewHolder holder, int position) {
        // The holder finds its own item through getAdapterPosition instead of using the position
        // argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    public void removeStartup(Startup startup) {
        // Lookup uses Startup.equals, and the startup must be present: indexOf returns -1
        // otherwise, and get(-1) throws.
        int position = startups.indexOf(startup);
        Startup startupPos = startups.get(position);

        // The row is removed only when the favourite flag is the string "0"; any other value
        // leaves the list and the display unchanged.
        if (startup.getFavourite().equals("0")){
            startups.remove(startupPos);
            notifyItemRemoved(position);
        }

    }

    public void setStartups(List<Startup> startupList) {
        // The passed list is stored by reference, so later edits made by this adapter also change
        // the caller's list.
        this.startups = startupList;
        notifyDataSetChanged();
    }

    public void removeStartupAt(int position) {
        this.startups.remove(position);
        notifyItemRemoved(position);
    }

    public void addStartup(Startup startup, int position) {
        // Position must be from 0 to size. For example, adding at 2 shifts the items previously at
        // 2 and beyond down by one, and only that insertion is animated.
        this.startups.add(position, startup);
        notifyItemInserted(position);
    }

    public interface OnStartupRemoveListener{
        /**
         * The position given is the holder's adapter position at the moment of the click.
         */
        void onRemove(Startup startup, int position);
    }

    public interface OnStartupClickListener{
        void onStartupClick(Startup startup);
    }

    class StartupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.startup_image)
        ImageView startupImage;
        @BindView(R.id.startup_image_pb)
        ProgressBar startupImagePb;
        @BindView(R.id.startup_name)
        TextView startupName;
        @BindView(R.id.industry_tv)
        TextView industryTv;
        @BindView(R.id.industry_card)
        CardView cardView;
        @BindView(R.id.remove_btn)
        View removeBtn;

        StartupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The current adapter position is read rather than a stored index, so the row shows
            // whatever item now sits at its slot.
            final Startup startup = startups.get(getAdapterPosition());
            ImageLoader.loadImage(picasso, startupImage, startupImagePb, startup.getImage());

            // Visibility is set in both branches because recycled rows may still carry the state
            // of a previous startup.
            if (startup.getIndustry() != null) {
                industryTv.setVisibility(View.VISIBLE);
                industryTv.setText(startup.getIndustry().getName());
            } else {
                industryTv.setVisibility(View.GONE);
            }
            startupName.setText(startup.getName());

            // The listeners are replaced on every bind so they capture this row's startup rather
            // than the previous occupant's.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves that happened after
                    // bind.
                    removeListener.onRemove(startup, getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onStartupClick(startup);
                }
            });
        }

    }
}
