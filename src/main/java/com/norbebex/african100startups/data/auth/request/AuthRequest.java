package com.norbebex.african100startups.data.auth.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

/**
 * Carries user_id and token under those JSON names, alongside the Language part.
 */
public class AuthRequest extends Language {

  @SerializedName("user_id") String userId;

  @SerializedName("token") String token;

  public AuthRequest(String lang, String userId, String token) {
    super(lang);
    this.userId = userId;
    this.token = token;
  }
}
