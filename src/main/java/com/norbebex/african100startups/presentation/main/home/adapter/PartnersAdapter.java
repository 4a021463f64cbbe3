/*
 * Shows partner companies in a RecyclerView, one row each with image, name and category.
 * setPartners replaces the backing list and redraws all rows. onCreateViewHolder inflates a row,
 * and its holder binds the views. onBindViewHolder then has the holder fill itself from the list
 * entry at its adapter position, loading the image through the shared Picasso instance.
 */
package com.norbebex.african100startups.presentation.main.home.adapter;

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
import com.norbebex.african100startups.model.company.Company;
import com.norbebex.african100startups.util.ImageLoader;
import com.norbebex.african100startups.util.LinkOpener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.PartnersAdapterViewHolder> {

  private List<Company> partners = new ArrayList<>();

  private Picasso picasso;

  @Override public void onBindViewHolder(PartnersAdapterViewHolder holder, int position) {
    holder.bind();
  }

  @Override public PartnersAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_partners, parent, false);
    return new PartnersAdapterViewHolder(view);
  }

  public PartnersAdapter(Picasso picasso) {
    this.picasso = picasso;
  }

  @Override
  public int getItemCount() {
    return partners.size();
  }

  /**
   * Copies the entries into the adapter's own list, so later edits to the argument stay unseen
   * until the next call. An empty list clears every row.
   */
  public void setPartners(List<Company> partners) {
    this.partners.clear();
    this.partners.addAll(partners);
    notifyDataSetChanged();
  }

  class PartnersAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.partner_image)
    ImageView partnerImageView;

    @BindView(R.id.partner_name_tv)
    TextView partnerNameTv;

    @BindView(R.id.partner_category_tv)
    TextView partnerCategoryTv;

    @BindView(R.id.progress_circular)
    ProgressBar progressBar;


    public PartnersAdapterViewHolder(View view) {
      super(view);


      ButterKnife.bind(this, view);
    }


    void bind() {

      // The row index is read from the holder itself rather than taken from onBindViewHolder's
      // position argument.
      int adapterPosition = getAdapterPosition();
      final Company company=partners.get(adapterPosition);

      ImageLoader.loadImage(picasso, partnerImageView, progressBar, company.getImage());

      partnerNameTv.setText(company.getName());
      partnerCategoryTv.setText(company.getCategoryName());

      // Each bind replaces the listener, so a recycled row opens the website of the company it now
      // shows.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LinkOpener.openLink(company.getWebsite(), itemView.getContext());
        }
      });

    }
  }
}
