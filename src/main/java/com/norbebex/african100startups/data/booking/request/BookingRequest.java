/*
 * Request body that adds a user id and a list of time-slot ids to the fields inherited from
 * Language.
 */
package com.norbebex.african100startups.data.booking.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

import java.util.List;

public class BookingRequest extends Language {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("timeslotIds")
    private final List<String> timeslotIds;

    /**
     * The first argument goes to the Language constructor and the second becomes userId.
     */
    public BookingRequest(String email, String name, List<String> timeslotIds) {
        super(email);
        this.userId = name;
        this.timeslotIds = timeslotIds;
    }
}
