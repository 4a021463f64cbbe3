package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * A startup on the vote list, with whether the user has voted for it.
 */
public class Vote extends Startup {
    @SerializedName("startup_id")
    private String startupId;
    @SerializedName("vote")
    private boolean vote;

    public String getStartupId() {
        return startupId;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }
}
