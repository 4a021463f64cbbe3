/*
 * Profile-edit request body made of final fields, each sent under its SerializedName key alongside
 * the inherited Language fields.
 */
package com.norbebex.african100startups.data.user.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class UserUpdateRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("image")
    private final String image;

    @SerializedName("email")
    private final String email;

    @SerializedName("name")
    private final String name;

    @SerializedName("country_id")
    private final String countryId;

    /**
     * Arguments map in order onto lang, user_id, image, email, name and country_id, so callers
     * must pass them in exactly this order.
     */
    public UserUpdateRequest(String lang, String userId, String image, String email, String name, String countryId) {
        super(lang);
        this.userId = userId;
        this.image = image;
        this.email = email;
        this.name = name;
        this.countryId = countryId;
    }
}
