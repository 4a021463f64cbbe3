/*
 * Makes one category into a single section of the sectioned adapter: a header row showing the
 * category name, followed by one row per company. The library calls the count, holder-creation and
 * binding methods here, and every binding reads from the category given to the constructor.
 */
package com.norbebex.african100startups.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.company.CompanyCategory;
import com.squareup.picasso.Picasso;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class PartnersAdapter2 extends Section {

    private CompanyCategory category;
    private Picasso picasso;

    public PartnersAdapter2(CompanyCategory category, Picasso picasso) {
        // Header layout, then item layout
        super(SectionParameters.builder()
                .headerResourceId(R.layout.partner_category_item)
                .itemResourceId(R.layout.partner_item)
                .build());
        this.category = category;
        this.picasso = picasso;
    }

    // Number of items in this section
    @Override
    public int getContentItemsTotal() {
        // This count must match the insert range PartnersFragment reports, which also uses
        // getCompanies().size().
        return category.getCompanies().size();
    }

    // Header view holder
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new PartnerCategoryViewHolder(view);
    }

    // Item view
    @Override
    public View getItemView(ViewGroup parent) {
        // Overrides the library's inflation with the same partner_item layout that is named in the
        // section parameters.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.partner_item, parent, false);
    }

    // Binds the header
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast holds because this section's header holders all come from getHeaderViewHolder.
        PartnerCategoryViewHolder partnerCategoryViewHolder = (PartnerCategoryViewHolder) viewHolder;
        partnerCategoryViewHolder.bind(category);
    }

    // Item view holder
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PartnerViewHolder(view, picasso);
    }

    // Binds the item at the given position
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PartnerViewHolder partnerViewHolder = (PartnerViewHolder) viewHolder;
        // The position is 0-based within this section's items, not the whole list; for example,
        // position 2 binds the third company.
        partnerViewHolder.bind(category.getCompanies().get(position));
    }
}
