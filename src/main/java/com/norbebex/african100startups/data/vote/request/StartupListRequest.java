package com.norbebex.african100startups.data.vote.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Same shape as UserListRequest: the Language part plus a final user_id field.
 */
public class StartupListRequest extends Language {

  @SerializedName("user_id") private final String userId;

  public StartupListRequest(String lang, String userId) {
    super(lang);
    this.userId = userId;
  }
}
