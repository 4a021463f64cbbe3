/*
 * Sign-up request body: Gson writes each field under its SerializedName key, alongside whatever
 * the Language base class serializes.
 */
package com.norbebex.african100startups.data.signup.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class SignUpRequest extends Language {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "country_id")
    private String countryId;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "image")
    private String image;

    @SerializedName(value = "token")
    private String token;

    /**
     * Arguments run language, name, email, password, countryId, image, token, title, which is not
     * the field order; since every argument is a String, swapping two still compiles and sends the
     * values under the wrong keys.
     */
    public SignUpRequest(String language, String name, String email, String password,
                         String countryId, String image, String token, String title) {
        super(language);
        this.name=name;
        this.email=email;
        this.password=password;
        this.countryId=countryId;
        this.image=image;
        this.token=token;
        this.title=title;
    }
}
