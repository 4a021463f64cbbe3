/*
 * Request body for booking a set of available times: Gson writes the user id as user_id and the
 * list as availableTimes, next to the locale handed to the Language base class.
 */
package com.norbebex.african100startups.data.booking.request2;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;
import com.norbebex.african100startups.model.AvailableDate;

import java.util.ArrayList;

public class BookingRequest extends Language {
    @SerializedName(value = "user_id")
    private final String userId;

    @SerializedName(value = "availableTimes")
    private final ArrayList<AvailableDate> times;

    /**
     * The same list object the caller passed is kept, so changes made to it before serialization
     * appear in the request.
     */
    public BookingRequest(String locale, ArrayList<AvailableDate> times, String userId) {
        super(locale);
        this.times = times;
        this.userId = userId;
    }
}
