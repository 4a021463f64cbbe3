/*
 * Holds a language code that Gson writes under the JSON key lang.
 */
package com.norbebex.african100startups.data.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageRequest {
    @Expose
    @SerializedName("lang")
    private String language;

    public LanguageRequest(String language) {
        this.language = language;
    }
}
