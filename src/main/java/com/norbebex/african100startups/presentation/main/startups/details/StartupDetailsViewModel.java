/*
 * Gives the startup details screen its network actions: rating, scheduling a meeting, and adding
 * or removing a wishlist entry. Each method forwards to one repository and returns that
 * repository's LiveData of Resource, so callers observe progress and outcome themselves; nothing
 * is kept here apart from the repositories.
 */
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

public class StartupDetailsViewModel extends ViewModel {

    /**
     * Holds the constructor's sessionStore, the same instance given to all three repositories.
     */
    private SessionStore preferences;
    private MeetingRepository meetingRepository;
    private FavouriteRepository favouriteRepository;
    private RatingRepository ratingRepository;

    /**
     * All three repositories share the same ApiService and SessionStore; only FavouriteRepository
     * also receives the database and executors.
     */
    public StartupDetailsViewModel(ApiService apiService, SessionStore sessionStore, A1SDatabase a1SDatabase, AppExecutors appExecutors) {
        meetingRepository = new MeetingRepository(apiService, sessionStore);
        favouriteRepository = new FavouriteRepository(apiService, sessionStore, a1SDatabase, appExecutors);
        ratingRepository = new RatingRepository(apiService, sessionStore);
        this.preferences = sessionStore;
    }

    /**
     * The rating is passed on as given, with no range check here.
     */
    LiveData<Resource<Object>> rateStartup(String startupId, double rating) {
        return ratingRepository.rate(startupId, rating);
    }

    /**
     * Receiver, time slot and day are passed through as strings without checks.
     */
    LiveData<Resource<Object>> scheduleMeeting(String receiverId, String timeslotId, String dateId) {
        return meetingRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    /**
     * Adds the given id as a favourite of type Startup. removeFromWishlist removes it again.
     */
    MutableLiveData<Resource<Object>> addToWishlist(String userId) {
        return favouriteRepository.addFavourite(userId, User.UserRole.Startup);
    }

    /**
     * Uses the same Startup role as addToWishlist, so an id added there is the one removed here.
     */
    MutableLiveData<Resource<Object>> removeFromWishlist(String userId) {
        return favouriteRepository.removeFavourite(userId, User.UserRole.Startup);
    }
}
