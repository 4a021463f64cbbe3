/*
 * Sends a booking request through the addTimeRange API call and returns its outcome as LiveData;
 * BookingRepository builds the request and calls this.
 */
package com.norbebex.african100startups.data.booking2;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.booking.request2.BookingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

class BookingFetcher {
    private ApiService client;

    BookingFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * Each call gets a new LiveData, and the callback built from it by RetrofitCallbackAdapter
     * receives the response, so separate bookings never write into each other's result.
     */
    MutableLiveData<Resource<Object>> fetch(BookingRequest request) {
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
        client.addTimeRange(request).enqueue(new RetrofitCallbackAdapter<Object>().toCallback(result));
        return result;
    }
}
