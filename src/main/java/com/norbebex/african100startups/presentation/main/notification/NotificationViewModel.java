package com.norbebex.african100startups.presentation.main.notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.favorites.FavoritesRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.stats.StatsRepository;
import com.norbebex.african100startups.model.Notification;

import java.util.List;

/**
 * Loads notifications through FavoritesRepository and calls
 * StatsRepository.loadUnreadNotifications after each successful load.
 */
public class NotificationViewModel extends ViewModel {

    private FavoritesRepository repository;
    private StatsRepository notificationSync;

    public NotificationViewModel(ApiService webService, SessionStore sessionStore) {
        repository = new FavoritesRepository(webService, sessionStore);
        notificationSync = StatsRepository.getInstance(webService, sessionStore);
    }

    /**
     * Each call starts a new load and attaches syncObserver to the LiveData it returns.
     */
    LiveData<Resource<List<Notification>>> getNotifications() {
        LiveData<Resource<List<Notification>>> liveData = repository.load();

        observe(liveData);
        return liveData;
    }

    // Refreshes the synced data once the notifications have loaded successfully
    private void observe(LiveData<Resource<List<Notification>>> liveData) {
        liveData.observeForever(syncObserver);
    }

    private final Observer<Resource<List<Notification>>> syncObserver = new Observer<Resource<List<Notification>>>() {
        @Override
        public void onChanged(Resource<List<Notification>> resource) {
            // Only SUCCESS triggers loadUnreadNotifications. Loading and error updates are ignored.
            switch (resource.status) {
                case SUCCESS:
                    notificationSync.loadUnreadNotifications();
                    break;
            }
        }
    };
}
