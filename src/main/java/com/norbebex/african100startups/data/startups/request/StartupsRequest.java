/*
 * Request body that carries only the fields inherited from Language.
 */
package com.norbebex.african100startups.data.startups.request;

import com.norbebex.african100startups.data.network.base.Language;

public class StartupsRequest extends Language {
    public StartupsRequest(String language) {
        super(language);
    }
}
