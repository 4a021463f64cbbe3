/*
 * Wraps a BookingRepository built from the given ApiService and SessionStore. Slot deletion is
 * forwarded to it, and the repository's LiveData is returned unchanged.
 */
package com.norbebex.african100startups.presentation.delete_time_slot;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.booking.BookingRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

import java.util.List;

public class DeleteTimeSlotVM extends ViewModel {

    private BookingRepository repository;

    public DeleteTimeSlotVM(ApiService apiService, SessionStore sessionStore) {
        this.repository = new BookingRepository(sessionStore, apiService);
    }

    /**
     * Takes slot ids, as the activity's getSlotNames builds them. This is package-private and is
     * called from DeleteTimeSlotActivity.
     */
    LiveData<Resource<Object>> deleteSlots(List<String> slots) {
        return repository.deleteTimeSlots(slots);
    }
}
