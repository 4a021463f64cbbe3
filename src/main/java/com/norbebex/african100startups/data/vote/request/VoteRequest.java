package com.norbebex.african100startups.data.vote.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Body for one vote: user_id, startup_id and vote under those JSON names, plus the Language part.
 */
public class VoteRequest extends Language {

  @SerializedName("user_id") private String userId;

  @SerializedName("startup_id") private String startupId;

  @SerializedName("vote") private String vote;

  public VoteRequest(String lang, String userId, String startupId, String vote) {
    super(lang);
    this.userId = userId;
    this.startupId = startupId;
    this.vote = vote;
  }
}
