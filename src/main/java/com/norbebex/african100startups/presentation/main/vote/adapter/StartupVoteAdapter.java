/*
 * Shows a list of Vote items in a RecyclerView and reports taps to a VoteListener. Each row shows
 * an image, a name, an optional industry and a vote button. setStartups replaces the whole list,
 * and each holder reads its item from that shared list by its adapter position. Tapping the vote
 * button calls onVote, marks the item pending in votedStartups and swaps the button for a spinner.
 * Rebinding keeps the spinner until removeVotedStartup drops the mark.
 */
package com.norbebex.african100startups.presentation.main.vote.adapter;

import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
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
import com.norbebex.african100startups.model.Vote;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class StartupVoteAdapter extends RecyclerView.Adapter<StartupVoteAdapter.StartupVoteViewHolder> {
    private ArrayList<Vote> startups = new ArrayList<>();
    private Picasso picasso;
    private VoteListener voteListener;

    /**
     * Holds the items whose vote is pending. Membership goes by Vote's equals and hashCode, so
     * adding an equal item twice leaves one entry.
     */
    ArraySet<Vote> votedStartups = new ArraySet<>();

    public StartupVoteAdapter(Picasso picasso, VoteListener voteListener) {
        this.picasso = picasso;
        this.voteListener = voteListener;
    }

    @Override
    public StartupVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StartupVoteViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.vote_startup_item,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(StartupVoteViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return startups.size();
    }

    public void setStartups(Collection<Vote> startups) {
        // The old size is kept before clearing so the removal notice covers every row that was
        // shown. For example, 5 old and 3 new items give removed(0, 5), then inserted(0, 3).
        int shown = this.startups.size();
        this.startups.clear();
        this.notifyItemRangeRemoved(0, shown);
        this.startups.addAll(startups);
        this.notifyItemRangeInserted(0, startups.size());
    }

    class StartupVoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.startup_image)
        ImageView startupImage;
        @BindView(R.id.startup_image_pb)
        ProgressBar startupImagePb;
        @BindView(R.id.startup_name)
        TextView startupName;
        @BindView(R.id.industry_tv)
        TextView industryTv;
        @BindView(R.id.vote_frame)
        FrameLayout voteFrame;
        @BindView(R.id.vote)
        TextView voteText;
        @BindView(R.id.votePb)
        ProgressBar voteProgressBar;

        StartupVoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The item is looked up from the holder's own position, so onBindViewHolder's position
            // argument is not used.
            final Vote vote = startups.get(getAdapterPosition());
            ImageLoader.loadImage(picasso, startupImage, startupImagePb, vote.getImage());

            startupName.setText(vote.getName());
            if (vote.getIndustry() != null) {
                industryTv.setVisibility(View.VISIBLE);
                industryTv.setText(vote.getIndustry().getName());
            } else {
                industryTv.setVisibility(View.GONE);
            }

            updateVoteState(vote);
            bindListeners(vote);
        }

        private void bindListeners(Vote vote) {
            setVoteClickListener(vote);
            setItemClickListener(vote);
        }

        /**
         * Two separate choices are made here. The spinner or the button depends on the pending
         * mark, and the button's look depends on isVote. A pending row still gets its styling for
         * when the button returns.
         */
        private void updateVoteState(Vote vote) {
            // a vote request for this startup is still pending
            if (votedStartups.contains(vote)) {
                showProgress();
            } else {
                showVoteFrame();
            }

            if (vote.isVote()) {
                showVoted();
            } else {
                showNotVoted();
            }
        }

        private void showNotVoted() {
            voteFrame.setBackgroundResource(R.drawable.vote_none_selected);
            voteText.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryDark));
            voteText.setText(itemView.getContext().getString(R.string.vote));
        }

        private void showVoted() {
            voteFrame.setBackgroundResource(R.drawable.vote_selected);
            voteText.setTextColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.white));
            voteText.setText(itemView.getContext().getString(R.string.un_vote));
        }

        private void showVoteFrame() {
            voteProgressBar.setVisibility(View.GONE);
            voteFrame.setVisibility(View.VISIBLE);
        }

        private void showProgress() {
            voteProgressBar.setVisibility(View.VISIBLE);
            voteFrame.setVisibility(View.GONE);
        }

        private void setVoteClickListener(final Vote vote) {
            voteFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voteListener.onVote(vote);
                    // Adding the item to votedStartups is what keeps the spinner across later
                    // rebinds. showProgress changes this row at once, without waiting for a
                    // rebind.
                    votedStartups.add(vote);
                    showProgress();
                }
            });
        }

        private void setItemClickListener(final Vote vote) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires every Vote shown to also be a Startup; any other Vote
                    // makes this tap throw ClassCastException.
                    voteListener.onStartupClick((Startup) vote);
                }
            });
        }
    }

    /**
     * Callbacks from row taps: onVote comes from the vote button, and onStartupClick comes from a
     * tap anywhere else on the row.
     */
    public interface VoteListener {
        void onVote(Vote vote);
        void onStartupClick(Startup startup);
    }

    /**
     * Only the pending mark is removed and no change is notified, so the row shows its button
     * again the next time it is bound.
     */
    public void removeVotedStartup (Vote vote) {
        votedStartups.remove(vote);
    }
}
