/*
 * Holds a category header row and writes the category's name into its text view; ButterKnife binds
 * that view in the constructor.
 */
package com.norbebex.african100startups.presentation.main.partners.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.company.CompanyCategory;

class PartnerCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.partner_category)
    TextView partnerCategoryText;

    PartnerCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(CompanyCategory partners) {
        partnerCategoryText.setText(partners.getCategoryName());
    }

}
