/*
 * Request body for rating a startup: Gson writes user_id, startup_id and rate next to the locale
 * kept by the Language base class.
 */
package com.norbebex.african100startups.data.rating.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class RatingRequest extends Language {

    @Expose
    @SerializedName(value = "user_id")
    private String userId;
    @Expose
    @SerializedName(value = "startup_id")
    private String startupId;
    @Expose
    @SerializedName(value = "rate")
    private double rate;

    /**
     * rate is sent as a JSON number exactly as given, so 4.5 stays 4.5; no range is checked here.
     */
    public RatingRequest(String locale, String userId, String startupId, double rate) {
        super(locale);
        this.userId = userId;
        this.startupId = startupId;
        this.rate = rate;
    }
}
