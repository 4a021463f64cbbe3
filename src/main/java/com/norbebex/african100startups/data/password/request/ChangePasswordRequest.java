/*
 * Request body for a password change: the language from the Language base plus user id, current
 * password and new password. Gson writes these as "user_id", "current_password" and
 * "new_password".
 */
package com.norbebex.african100startups.data.password.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class ChangePasswordRequest extends Language {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("current_password")
    private String currentPassword;

    @SerializedName("new_password")
    private String newPassword;

    public ChangePasswordRequest(String lang, String userId, String currentPassword, String newPassword) {
        super(lang);
        this.userId = userId;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
