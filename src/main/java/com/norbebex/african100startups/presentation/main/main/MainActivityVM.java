package com.norbebex.african100startups.presentation.main.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.stats.StatsRepository;

/**
 * Thin wrapper over the StatsRepository obtained from getInstance. Likes back the notification
 * badge and votes back the inbox badge.
 */
public class MainActivityVM extends ViewModel {

    private StatsRepository repository;

    public MainActivityVM(SessionStore session, ApiService apiService) {
        repository = StatsRepository.getInstance(apiService, session);
    }

    void loadData(){
        repository.loadLikes();
    }

    void refreshData(){
        repository.loadVotes();
    }

    /**
     * The inbox badge count is the repository's votes data.
     */
    LiveData<Resource<Integer>> getUnreadInboxCount(){
        return repository.getVotes();
    }

    /**
     * The notification badge count is the repository's likes data.
     */
    LiveData<Resource<Integer>> getUnreadNotificationCount(){
        return repository.getLikes();
    }
}
