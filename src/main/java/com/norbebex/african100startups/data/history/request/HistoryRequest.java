/*
 * Request body for the history fetch, carrying only the locale through the Language base class.
 */
package com.norbebex.african100startups.data.history.request;

import com.norbebex.african100startups.data.network.base.Language;

public class HistoryRequest extends Language {

    public HistoryRequest(String locale) {
        super(locale);
    }
}
