/*
 * Request body for the startups fetch; it carries only the language passed to Language.
 */
package com.norbebex.african100startups.data.repository.request;

import com.norbebex.african100startups.data.network.base.Language;

public class StartupsRequest extends Language {

    public StartupsRequest(String language) {
        super(language);
    }
}
