package com.norbebex.african100startups.data.stats.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Adds a final user_id field to the Language part, set once in the constructor.
 */
public class StatsRequest extends Language {

  @SerializedName("user_id") private final String userId;

  public StatsRequest(String lang, String userId) {
    super(lang);
    this.userId = userId;
  }
}
