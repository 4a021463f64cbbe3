/*
 * Backs the meetings screen. getMeetings asks the repository for the grouped list, and repository
 * alerts are relayed through a permanent observer into meetingEvents for the fragment.
 * setMeetingRepository must run before getMeetings. The relay is detached whenever the repository
 * is replaced and when the view model is cleared.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Meeting;
import com.norbebex.african100startups.model.TrackSession;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.category.CategoryRepository;

import java.util.List;

public class UserMeetingsViewModel extends ViewModel {
    private SessionStore userStore;
    private CategoryRepository meetingRepository;
    private MutableLiveData<TrackSession> meetingEvents = new MutableLiveData<>();
    private LiveData<TrackSession> alerts;
    /**
     * Registered with observeForever, so it has no lifecycle owner and is detached only by the
     * explicit removeObserver calls below.
     */
    private final Observer<TrackSession> alertObserver = new Observer<TrackSession>() {
        @Override
        public void onChanged(TrackSession trackSession) {
            meetingEvents.setValue(trackSession);
        }
    };

    public UserMeetingsViewModel(SessionStore userStore) {
        this.userStore = userStore;
    }

    /**
     * Each call asks the repository again with loadMeetings.
     */
    public LiveData<Resource<List<Agenda<Meeting>>>> getMeetings(){
        return meetingRepository.loadMeetings();
    }

    public String getCurrentUserImage() {
        return userStore.getImage();
    }

    public void setMeetingRepository(CategoryRepository meetingRepository) {
        // Detaches from the previous repository's alerts, so an older source does not keep feeding
        // meetingEvents after the repository is replaced.
        if (alerts != null) {
            alerts.removeObserver(alertObserver);
        }
        this.meetingRepository = meetingRepository;
        // Forward meeting events from the repository to this view model's observers
        alerts = meetingRepository.getAlerts();
        alerts.observeForever(alertObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The null check covers a view model cleared before any repository was set.
        if (alerts != null) {
            alerts.removeObserver(alertObserver);
        }
    }

    public MutableLiveData<TrackSession> getMeetingEvents() {
        return meetingEvents;
    }
}
