/*
 * Request body for speaker sessions: the language held by Language plus the speaker and user ids,
 * which Gson writes under speaker_id and user_id.
 */
package com.norbebex.african100startups.data.repository.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class SpeakersRequest extends Language {

    @SerializedName("speaker_id")
    private final String speakerId;

    @SerializedName("user_id")
    private final String userId;

    public SpeakersRequest(String language, String speaker, String user) {
        super(language);
        this.speakerId = speaker;
        this.userId = user;
    }


}
