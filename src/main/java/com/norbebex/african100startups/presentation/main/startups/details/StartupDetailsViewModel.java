package com.norbebex.african100startups.presentation.main.startups.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.rating.RatingRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.User;

/**
 * Sends each action on the details screen to a repository built in the constructor. All the
 * repositories share the same SessionStore.
 */
public class StartupDetailsViewModel extends ViewModel {

    private SessionStore preferences;
    private MeetingRepository voteRepository;
    private FavouriteRepository startupRepository;
    private RatingRepository ratingRepository;

    public StartupDetailsViewModel(ApiService apiService, SessionStore sessionStore, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        voteRepository = new MeetingRepository(apiService, sessionStore);
        startupRepository = new FavouriteRepository(apiService, sessionStore, a1SDatabase, appExecutors);
        ratingRepository = new RatingRepository(apiService, sessionStore);
        this.preferences = sessionStore;
    }

    /**
     * The rating is passed through unchanged; no range is enforced here.
     */
    LiveData<Resource<Object>> rateStartup(String startupId, double rating) {
        return ratingRepository.rate(startupId, rating);
    }

    /**
     * Date, time and meeting type are passed through as strings without checks.
     */
    LiveData<Resource<Object>> submitVote(String voteDate, String voteTime, String meetingType) {
        return voteRepository.scheduleMeeting(voteDate, voteTime, meetingType);
    }

    /**
     * Adds the given id as a favourite of type Startup. loadStartupFavorite removes it again.
     */
    MutableLiveData<Resource<Object>> loadStartup(String userId) {
        return startupRepository.addFavourite(userId, User.UserRole.Startup);
    }

    MutableLiveData<Resource<Object>> loadStartupFavorite(String userId) {
        return startupRepository.removeFavourite(userId, User.UserRole.Startup);
    }
}
