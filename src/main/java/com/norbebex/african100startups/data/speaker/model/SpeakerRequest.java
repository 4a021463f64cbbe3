/*
 * Request body for the time slots call: Gson writes the speaker id under the user_id key,
 * alongside whatever Language serializes.
 */
package com.norbebex.african100startups.data.speaker.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class SpeakerRequest extends Language {

    @SerializedName(value = "user_id")
    private String userId;

    public SpeakerRequest(String language, String userId) {
        super(language);
        this.userId = userId;
    }
}
