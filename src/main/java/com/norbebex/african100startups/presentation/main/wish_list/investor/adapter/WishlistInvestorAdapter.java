/*
 * Backs a RecyclerView with a list of investor profiles for the wishlist screen. Each row is
 * inflated from a layout. Its holder reads the profile at its current adapter position, loads the
 * image through Picasso beside a progress bar, and shows the name and title. Taps on the row and
 * on its remove button go to the two listeners given at construction. The owner then changes the
 * list through the remove and insert methods, which report the exact changed index so only that
 * row animates.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor.adapter;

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
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WishlistInvestorAdapter extends RecyclerView.Adapter<WishlistInvestorAdapter.InvestorsViewHolder> {

    /**
     * Starts empty, so the item count is 0 before setInvestors. setInvestors keeps the caller's
     * list itself, so later changes here also change that list.
     */
    private List<Profile> investors = new ArrayList<>();
    private Picasso picasso;
    private InvestorRemoveListener removeListener;
    private InvestorClickListener clickListener;

    public interface InvestorRemoveListener {
        void onRemove(Profile investor, int position);
    }

    public interface InvestorClickListener {
        void onClick(Profile investor, ImageView image);
    }

    public WishlistInvestorAdapter(Picasso picasso, InvestorRemoveListener removeListener, InvestorClickListener clickListener) {
        this.picasso = picasso;
        this.removeListener = removeListener;
        this.clickListener = clickListener;
    }

    @Override
    public InvestorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvestorsViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_investor_wishlist, parent, false));
    }

    @Override
    public void onBindViewHolder(InvestorsViewHolder holder, int position) {
       // The position argument is unused. The holder reads its own adapter position inside bind.
       holder.bind();
    }

    @Override
    public int getItemCount() {
        return investors.size();
    }

    public void removeInvestor(Profile investor) {
        // Finds the row by equals. It removes the row only when the passed profile's favourite
        // value is the string "0". Otherwise the list stays unchanged.
        int index = investors.indexOf(investor);
        Profile current = investors.get(index);
        if(investor.getFavourite().equals("0")) {
            investors.remove(current);
            notifyItemRemoved(index);
        }

    }

    public void setInvestors(List<Profile> investors) {
        this.investors = investors;
        notifyDataSetChanged();
    }

    public void removeInvestorAt(int position) {
        // Position must be within 0 to size-1. Notifying the same index lets only that row animate
        // out.
        investors.remove(position);
        notifyItemRemoved(position);
    }

    public void insertInvestor(Profile investor, int position) {
        // Position may equal the list size, which appends the profile as the last row.
        investors.add(position, investor);
        notifyItemInserted(position);
    }

    class InvestorsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.investor_image) CircleImageView investorImage;
        @BindView(R.id.image_pb) ProgressBar imagePb;
        @BindView(R.id.investor_tv_name) TextView investorTvName;
        @BindView(R.id.investor_tv_company) TextView investorTvPosition;
        @BindView(R.id.remove_btn) View removeBtn;

        InvestorsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // Position is read when the row is bound. The profile found here is captured by both
            // click handlers below.
            Profile investor = investors.get(getAdapterPosition());
            ImageLoader.loadImage(picasso, investorImage, imagePb, investor.getImage());
            investorTvName.setText(investor.getName());
            investorTvPosition.setText(investor.getTitle());
            // The position is read again at tap time, so rows removed above it since binding are
            // accounted for. The profile is still the one captured at bind.
            removeBtn.setOnClickListener(v -> removeListener.onRemove(investor, getAdapterPosition()));
            itemView.setOnClickListener(v -> clickListener.onClick(investor, investorImage));
        }

    }

}
