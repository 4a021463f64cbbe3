package com.norbebex.african100startups.data.feed.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Request body shared by the popular and recent feeds: the Language part plus user_id.
 */
public class UserListRequest extends Language {

  @SerializedName("user_id") private final String userId;

  public UserListRequest(String lang, String userId) {
    super(lang);
    this.userId = userId;
  }
}
