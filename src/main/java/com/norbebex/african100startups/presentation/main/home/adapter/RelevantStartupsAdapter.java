/*
 * Lists startups from a SortedList in a RecyclerView, with optional invest and favourite actions
 * on each row. bind fills the image and name, draws or hides the actions depending on
 * actionsEnabled, and always attaches the row click. Taps reach StartupListener. investedPositions
 * and favoritedPositions are shared by all holders and keyed by adapter position, so they mark
 * rows whose request is under way. A recycled row then shows a spinner rather than its button, and
 * repeat taps are dropped.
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
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class RelevantStartupsAdapter extends RecyclerView.Adapter<RelevantStartupsAdapter.StartupViewHolder> {

  private static int selectedPosition = -1;

  private SortedList<Startup> startups;
  private boolean actionsEnabled;
  private Picasso picasso;
  private StartupListener listener;
  // positions with an invest request in progress
  private SparseBooleanArray investedPositions;
  // positions with a favourite request in progress
  private SparseBooleanArray favoritedPositions;

  @Override public void onBindViewHolder(StartupViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override public StartupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_relevant_startup, parent, false);
    return new StartupViewHolder(view);
  }

  @Override public int getItemCount() {
    return startups.size();
  }

  /**
   * Callbacks for the three tap targets. onFavoriteClick is handed the startup's favourite value
   * as it stood at the tap.
   */
  public interface StartupListener {

    void onItemClick(Startup startup);

    void onInvestClick(Startup startup);

    void onFavoriteClick(Startup startup, String isFav);

  }

  class StartupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favorite_btn)
    FrameLayout favoriteBtn;

    @BindView(R.id.startup_image)
    CircleImageView startupImage;

    @BindView(R.id.startup_name)
    TextView startupName;

    @BindView(R.id.progress_circular)
    ProgressBar progressBar;

    FrameLayout investContainer;
    ProgressBar investProgress;
    ProgressBar favoriteProgress;
    ImageView favoriteIcon;
    CardView investCard;

    StartupViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void bind(int position) {
      Startup startup = startups.get(position);
      ImageLoader.loadImage(picasso, startupImage, progressBar, startup.getImage());
      startupName.setText(startup.getName());

      if (actionsEnabled) {
        showActions(position, startup);
      } else {
        hideActions();
      }

      // The row click is attached after the action branch, on both paths, so rows remain tappable
      // when the actions are hidden.
      bindItemClick(startup);
    }

    private void hideActions() {
      favoriteBtn.setVisibility(View.GONE);
      investContainer.setVisibility(View.GONE);
    }

    private void showActions(int position, Startup startup) {
      // An unflagged position reads false, so the card and icon show and the spinners stay gone. A
      // row flagged earlier, say position 2 after an invest tap, comes back with investProgress
      // instead of investCard.
      investProgress.setVisibility(investedPositions.get(position) ? View.VISIBLE : View.GONE);
      investCard.setVisibility(investedPositions.get(position) ? View.GONE : View.VISIBLE);
      favoriteProgress.setVisibility(favoritedPositions.get(position) ? View.VISIBLE : View.GONE);
      favoriteIcon.setVisibility(favoritedPositions.get(position) ? View.GONE : View.VISIBLE);

      bindInvestClick(startup, position, investProgress);
      bindFavoriteClick(startup, position, favoriteProgress);

      // Reset on every bind because a recycled icon keeps its last image: "0" gives
      // icon_fav_wishlist, and anything else gives bold_fav.
      if (startup.getFavourite().equals("0")) {
        favoriteIcon.setImageResource(R.mipmap.icon_fav_wishlist);

      } else {
        favoriteIcon.setImageResource(R.mipmap.bold_fav);
      }
    }

    /**
     * Captures startup and position at bind time. Only the first tap on a position passes the flag
     * check, because the flag is set before the listener runs, so repeated taps send a single
     * invest request. The card-to-spinner swap matches what showActions draws for a flagged row.
     */
    private void bindInvestClick(final Startup startup, final int position, final ProgressBar progress) {
      investCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (!investedPositions.get(position)) {
            investedPositions.put(position, true);
            investCard.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            listener.onInvestClick(startup);
          }
        }
      });
    }

    /**
     * Uses the same once-per-position guard as bindInvestClick, on favoritedPositions, and passes
     * the favourite value current at the tap.
     */
    private void bindFavoriteClick(final Startup startup, final int position, final ProgressBar progress) {
      favoriteIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (!favoritedPositions.get(position)) {
            favoritedPositions.put(position, true);
            favoriteIcon.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            listener.onFavoriteClick(startup, startup.getFavourite());
          }
        }
      });
    }

    private void bindItemClick(final Startup startup) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemClick(startup);
        }
      });

    }
  }
}
