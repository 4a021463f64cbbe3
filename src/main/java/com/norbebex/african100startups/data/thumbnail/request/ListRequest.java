/*
 * Request carrying only the language, used to fetch the gallery thumbnail list.
 */
package com.norbebex.african100startups.data.thumbnail.request;

import com.norbebex.african100startups.data.network.base.Language;

public class ListRequest extends Language {

    public ListRequest(String lang) {
        super(lang);
    }
}
