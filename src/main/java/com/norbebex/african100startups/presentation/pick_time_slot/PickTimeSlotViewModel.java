package com.norbebex.african100startups.presentation.pick_time_slot;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.speaker.SpeakerRepository;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Slot2;

import java.util.List;

/**
 * Builds its own SpeakerRepository from the injected service and session store. Time slots come
 * from that repository's getTimeSlots call for the receiver id.
 */
public class PickTimeSlotViewModel extends ViewModel {
    private SpeakerRepository timeSlotRepository;

    public PickTimeSlotViewModel(ApiService apiService, SessionStore sessionStore) {
        timeSlotRepository = new SpeakerRepository(apiService, sessionStore);
    }


    public LiveData<Resource<List<Agenda<Slot2>>>> getTimeSlots(String receiverId) {
       return timeSlotRepository.getTimeSlots(receiverId);
    }
}
