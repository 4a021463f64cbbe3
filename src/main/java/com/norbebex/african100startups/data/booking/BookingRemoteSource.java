/*
 * Issues the time-slot deletion call and returns an empty holder that the adapter's callback,
 * which is given the same holder, fills later.
 */
package com.norbebex.african100startups.data.booking;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.booking.request.BookingRequest;
import com.norbebex.african100startups.data.network.base.Resource;

class BookingRemoteSource {
    private ApiService service;

    BookingRemoteSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<Object>> sendRequest(BookingRequest request) {
        final MutableLiveData<Resource<Object>> bookingUpdate = new MutableLiveData<>();
        // enqueue runs the call asynchronously, so the holder goes back to the caller before any
        // result lands in it.
        service.deleteTimeSlots(request).enqueue(new RetrofitCallbackAdapter().toCallback(bookingUpdate));
        return bookingUpdate;
    }
}
