/*
 * Holds one partner tile. bind loads the company image through ImageLoader with the progress bar
 * and makes a tap open the company website and record an analytics event with the company id.
 */
package com.norbebex.african100startups.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.company.Company;
import com.norbebex.african100startups.util.ImageLoader;
import com.norbebex.african100startups.util.LinkOpener;
import com.squareup.picasso.Picasso;

class PartnerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.partner_image)
    ImageView partnerImage;

    @BindView(R.id.pb)
    ProgressBar pb;

    private Picasso picasso;

    PartnerViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.picasso = picasso;
    }

    void bind(final Company company) {
        ImageLoader.loadImage(picasso, partnerImage, pb, company.getImage());
        // The listener is replaced on every bind, so a recycled holder always opens the site of
        // the company bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.openLink(company.getWebsite(), itemView.getContext());
                ICAnalytics.getInstance().trackValueEvent("view partner site", company.getId());
            }
        });
    }
}
