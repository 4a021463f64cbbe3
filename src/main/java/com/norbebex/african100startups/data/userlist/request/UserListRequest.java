/*
 * Request body holding the inherited language and a user id that Gson writes under the key
 * user_id.
 */
package com.norbebex.african100startups.data.userlist.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class UserListRequest extends Language {
    @SerializedName("user_id")
    private final String userId;

    public UserListRequest(String language, String userId) {
        super(language);
        this.userId = userId;
    }
}
