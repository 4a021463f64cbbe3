/*
 * Lists investor profiles from a SortedList in a RecyclerView and, when actions are enabled,
 * offers invest and favourite buttons on each row. onBindViewHolder passes the position to the
 * holder's bind, which fills the image and text and then shows or hides the action controls. Taps
 * go out through InvestorListener. The two SparseBooleanArrays belong to the adapter, so every
 * holder reads the same flags. A recycled row therefore redraws its spinner, and a repeated tap
 * sends nothing.
 */
package com.norbebex.african100startups.presentation.main.home.adapter;

import android.support.v7.util.SortedList;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class RelevantInvestorsAdapter extends RecyclerView.Adapter<RelevantInvestorsAdapter.InvestorsViewHolder> {

  private static int selectedPosition = -1;

  private SortedList<Profile> investors;
  private boolean actionsEnabled;
  private Picasso picasso;
  private InvestorListener listener;
  // positions with an invest request in progress
  private SparseBooleanArray investedPositions;
  // positions with a favourite request in progress
  private SparseBooleanArray favoritedPositions;

  @Override public void onBindViewHolder(InvestorsViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override public InvestorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_relevant_investor, parent, false);
    return new InvestorsViewHolder(view);
  }

  @Override public int getItemCount() {
    return investors.size();
  }

  /**
   * Callbacks for row, invest and favourite taps. onFavoriteClick receives the profile's favourite
   * value as it stood at the moment of the tap.
   */
  public interface InvestorListener {

    void onItemClick(Profile profile, ImageView imageView);

    void onInvestClick(Profile profile);

    void onFavoriteClick(Profile profile, String isFav);

  }

  class InvestorsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favorite_btn)
    FrameLayout favoriteBtn;

    @BindView(R.id.investor_image)
    CircleImageView investorImage;

    @BindView(R.id.investor_tv_name)
    TextView investorName;

    @BindView(R.id.progress_circular)
    ProgressBar progressBar;

    TextView investorSubtitle;
    FrameLayout favoriteContainer;
    ProgressBar investProgress;
    ProgressBar favoriteProgress;
    ImageView favoriteIcon;
    CardView investCard;


    InvestorsViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);
    }

    void bind(int position) {

      Profile profile = investors.get(position);

      ImageLoader.loadImage(picasso, investorImage, progressBar, profile.getImage());

      investorName.setText(profile.getName());
      investorSubtitle.setText(profile.getTitle());

      if (actionsEnabled) {
        showActions(position, profile);
      } else {
        hideActions();
      }
    }

    /**
     * Hides the favourite controls. Unlike showActions, it attaches no click listeners at all, not
     * even the row click.
     */
    private void hideActions() {
      favoriteContainer.setVisibility(View.GONE);
      favoriteBtn.setVisibility(View.GONE);
    }

    private void showActions(final int position, final Profile profile) {
      // SparseBooleanArray.get returns false for positions never flagged, so fresh rows show the
      // card and icon with the spinners gone. For example, after a tap on row 4's invest card,
      // investedPositions holds 4 -> true, and rebinding row 4 shows investProgress in place of
      // investCard.
      investProgress.setVisibility(investedPositions.get(position) ? View.VISIBLE : View.GONE);
      investCard.setVisibility(investedPositions.get(position) ? View.GONE : View.VISIBLE);
      favoriteProgress.setVisibility(favoritedPositions.get(position) ? View.VISIBLE : View.GONE);
      favoriteIcon.setVisibility(favoritedPositions.get(position) ? View.GONE : View.VISIBLE);

      bindItemClick(profile);
      bindInvestClick(profile, position, investProgress);
      bindFavoriteClick(profile, position, favoriteProgress);

      // A favourite value of "0" selects icon_fav_wishlist, and any other value selects bold_fav.
      // This runs on every bind because a recycled icon keeps its previous image.
      if (profile.getFavourite().equals("0")) {
        favoriteIcon.setImageResource(R.mipmap.icon_fav_wishlist);

      } else {
        favoriteIcon.setImageResource(R.mipmap.bold_fav);
      }
    }

    private void bindItemClick(final Profile profile) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemClick(profile, investorImage);
        }
      });
    }

    /**
     * Profile and position are captured at bind time. The flag is checked and set before the
     * listener runs, so only the first tap on a position reaches onInvestClick. The view swap
     * matches what showActions draws for a flagged row.
     */
    private void bindInvestClick(final Profile profile, final int position, final ProgressBar progress) {
      investCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (!investedPositions.get(position)) {
            investedPositions.put(position, true);
            progress.setVisibility(View.VISIBLE);
            investCard.setVisibility(View.GONE);
            listener.onInvestClick(profile);
          }
        }
      });
    }

    /**
     * Uses the same first-tap-only guard as bindInvestClick, keyed on favoritedPositions. The
     * listener gets the favourite value read at tap time.
     */
    private void bindFavoriteClick(final Profile profile, final int position, final ProgressBar progress) {
      favoriteIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (!favoritedPositions.get(position)) {
            favoritedPositions.put(position, true);
            progress.setVisibility(View.VISIBLE);
            favoriteIcon.setVisibility(View.GONE);

            listener.onFavoriteClick(profile, profile.getFavourite());
          }
        }
      });
    }
  }
}
