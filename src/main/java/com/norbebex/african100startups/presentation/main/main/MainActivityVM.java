package com.norbebex.african100startups.presentation.main.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.stats.StatsRepository;

/**
 * Thin wrapper over the StatsRepository obtained from getInstance. The unread notification count
 * backs the notification badge and the unread message count the inbox badge.
 */
public class MainActivityVM extends ViewModel {

    private StatsRepository repository;

    public MainActivityVM(SessionStore session, ApiService apiService) {
        repository = StatsRepository.getInstance(apiService, session);
    }

    void loadUnreadNotificationCount(){
        repository.loadUnreadNotifications();
    }

    void loadUnreadInboxCount(){
        repository.loadUnreadMessages();
    }

    /**
     * The inbox badge count is the repository's unread message count.
     */
    LiveData<Resource<Integer>> getUnreadInboxCount(){
        return repository.getUnreadMessages();
    }

    /**
     * The notification badge count is the repository's unread notification count.
     */
    LiveData<Resource<Integer>> getUnreadNotificationCount(){
        return repository.getUnreadNotifications();
    }
}
