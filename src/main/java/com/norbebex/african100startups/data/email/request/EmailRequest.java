/*
 * Request body for a password reset, carrying the language from the parent class plus the email,
 * which Gson serializes under the key "email".
 */
package com.norbebex.african100startups.data.email.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class EmailRequest extends Language {

    @SerializedName("email")
    private String email;

    public EmailRequest(String lang, String email) {
        super(lang);
        this.email = email;
    }
}
