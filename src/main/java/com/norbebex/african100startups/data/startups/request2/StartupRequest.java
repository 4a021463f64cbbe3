package com.norbebex.african100startups.data.startups.request2;

import com.norbebex.african100startups.data.network.base.Language;

/**
 * Adds no fields. Its constructor only passes its argument to Language.
 */
public class StartupRequest extends Language {

  public StartupRequest(String lang) {
    super(lang);
  }
}
