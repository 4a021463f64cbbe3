/*
 * Request body for the featured list, carrying only the language held by Language.
 */
package com.norbebex.african100startups.data.featured.request;

import com.norbebex.african100startups.data.network.base.Language;

public class FeaturedRequest extends Language {
    public FeaturedRequest(String language) {
        super(language);
    }
}
