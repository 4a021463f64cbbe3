/*
 * Request carrying only the language, used for the "happening now" session fetch.
 */
package com.norbebex.african100startups.data.item.request;

import com.norbebex.african100startups.data.network.base.Language;

public class ItemRequest extends Language {

    public ItemRequest(String lang) {
        super(lang);
    }
}
