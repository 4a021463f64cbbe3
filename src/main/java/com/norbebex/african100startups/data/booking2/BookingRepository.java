/*
 * Books a list of times for the signed-in user: bookTimes reads language and user id from
 * SessionStore, builds a BookingRequest, starts the call through BookingFetcher and returns that
 * call's LiveData marked as loading.
 */
package com.norbebex.african100startups.data.booking2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.booking.request2.BookingRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.AvailableDate;

import java.util.ArrayList;

public class BookingRepository {
    private BookingFetcher fetcher;
    private SessionStore session;

    public BookingRepository(SessionStore session, ApiService client) {
        this.session = session;
        this.fetcher = new BookingFetcher(client);
    }

    public LiveData<Resource<Object>> bookTimes(ArrayList<AvailableDate> dates) {
        MutableLiveData<Resource<Object>> call = fetcher.fetch(new BookingRequest(session.getLanguage(), dates, session.getUserId()));
        // postValue is used rather than setValue, so this line can run off the main thread; the
        // loading value is queued only after the request has already been enqueued.
        call.postValue(Resource.loading());
        return call;
    }
}
