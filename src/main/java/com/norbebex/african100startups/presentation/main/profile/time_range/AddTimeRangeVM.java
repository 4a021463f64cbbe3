/*
 * Sends time-range saves to a BookingRepository built from the injected services; that constructor
 * takes the SessionStore first, then the ApiService.
 */
package com.norbebex.african100startups.presentation.main.profile.time_range;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.booking2.BookingRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.AvailableDate;

import java.util.ArrayList;

public class AddTimeRangeVM extends ViewModel {

    private BookingRepository repository;

    public AddTimeRangeVM(ApiService apiService, SessionStore sessionStore) {
        repository = new BookingRepository(sessionStore, apiService);
    }

    /**
     * Each call starts one bookTimes request and returns its LiveData as is.
     */
    LiveData<Resource<Object>> saveTimeRanges(ArrayList<AvailableDate> availableDates) {
        return repository.bookTimes(availableDates);
    }
}
