/*
 * Request body for a user's interests, pairing the inherited language with a user id, an industry
 * id and a list of interest ids, each under its Gson key.
 */
package com.norbebex.african100startups.data.interests.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

import java.util.List;

public class UserInterestsRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("industry_id")
    private final String industryId;

    @SerializedName("interestIds")
    private final List<String> interestIds;


    public UserInterestsRequest(String lang, String userId, String industryId, List<String> interestIds) {
        super(lang);
        this.userId = userId;
        this.industryId = industryId;
        // The list reference is stored as passed, so later changes the caller makes to it show up
        // when the object is serialized.
        this.interestIds = interestIds;
    }

}
