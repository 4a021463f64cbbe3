/*
 * Login request body made of the inherited language plus email, password and token, each written
 * by Gson under the key named in its annotation.
 */
package com.norbebex.african100startups.data.login.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class LoginRequest extends Language {
    @Expose
    @SerializedName("email")
    public final String email;
    @Expose
    @SerializedName("password")
    public final String password;
    @Expose
    @SerializedName("token")
    public final String token;

    /**
     * The fields are final, so a request cannot be changed after construction.
     */
    public LoginRequest(String language, String email, String password, String token) {
        super(language);
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
