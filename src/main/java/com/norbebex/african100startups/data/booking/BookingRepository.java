package com.norbebex.african100startups.data.booking;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.booking.request.BookingRequest;
import com.norbebex.african100startups.data.network.base.Resource;

import java.util.List;

public class BookingRepository {

    private BookingRemoteSource remoteSource;
    private SessionStore session;

    public BookingRepository(SessionStore session, ApiService apiService) {
        this.session = session;
        this.remoteSource = new BookingRemoteSource(apiService);
    }

    /**
     * Session language and user id are read at call time and passed with the ids in that order.
     * Resource.loading() goes to the holder's postValue after the request is issued.
     */
    public LiveData<Resource<Object>> deleteTimeSlots(List<String> timeslotIds) {
        final MutableLiveData<Resource<Object>> bookingUpdate = remoteSource.sendRequest( new BookingRequest(session.getLanguage(), session.getUserId(), timeslotIds));
        bookingUpdate.postValue(Resource.loading());
        return bookingUpdate;
    }
}
