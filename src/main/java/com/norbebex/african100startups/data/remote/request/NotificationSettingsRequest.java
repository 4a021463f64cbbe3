/*
 * Gson-serializable payload carrying a user id and a notification allow value as strings, under
 * the keys user_id and allow_notifi.
 */
package com.norbebex.african100startups.data.remote.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class NotificationSettingsRequest extends Language {
    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "allow_notifi")
    private String allowNotifications;

    /**
     * The language value goes to the Language superclass constructor.
     */
    public NotificationSettingsRequest(String lang, String userId, String allowNotifications) {
        super(lang);
        this.userId = userId;
        this.allowNotifications = allowNotifications;
    }
}
