/*
 * Backs the profile screen: reads and writes the session user through SessionStore, and exposes
 * interests and the user's time slots as LiveData from two repositories built on the same
 * ApiService and SessionStore.
 */
package com.norbebex.african100startups.presentation.main.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.speaker.SpeakerRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.userlist.UserListRepository;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.model.User;

import java.util.List;

public class ProfileViewModel extends ViewModel {
    private SessionStore sessionStore;
    private UserListRepository interestsRepository;
    private SpeakerRepository timeSlotsRepository;

    /**
     * Both repositories are built here from the constructor's arguments and share its session
     * store.
     */
    public ProfileViewModel(SessionStore sessionStore, ApiService apiService) {
        this.sessionStore = sessionStore;
        interestsRepository = new UserListRepository(apiService, sessionStore);
        timeSlotsRepository = new SpeakerRepository(apiService, sessionStore);
    }

    LiveData<Resource<List<Interest>>> getInterests() {
        return interestsRepository.loadInterests();
    }

    /**
     * The user id is read from the session on each call, so the request follows whoever is signed
     * in at that moment.
     */
    LiveData<Resource<List<Agenda<Slot2>>>> getTimeSlots() {
        return timeSlotsRepository.getTimeSlots(sessionStore.getUserId());
    }

    User getUser() {
        return sessionStore.getUser();
    }

    /**
     * Writing to the session makes the edited user what the next getUser call returns.
     */
    void saveUser(User user) {
        sessionStore.setUser(user);
    }
}
