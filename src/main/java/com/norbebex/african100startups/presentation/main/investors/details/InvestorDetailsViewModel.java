package com.norbebex.african100startups.presentation.main.investors.details;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.User;

/**
 * View model for the investor details screen. Both repositories are built from the same API
 * service and session store.
 */
public class InvestorDetailsViewModel extends ViewModel {
    private MeetingRepository meetingRepository;
    private FavouriteRepository favouriteRepository;
    private SessionStore session;

    /**
     * Each instance builds its own MeetingRepository and FavouriteRepository instead of receiving
     * them, so they live and die with this view model.
     */
    public InvestorDetailsViewModel(ApiService apiService, SessionStore session,
                                    A1SDatabase database, AppExecutors executors) {
        meetingRepository = new MeetingRepository(apiService, session);
        favouriteRepository =
                new FavouriteRepository(apiService, session, database, executors);
        this.session = session;
    }

    /**
     * Passes the three strings to scheduleMeeting unchanged. The ids are not checked
     * here.
     */
    LiveData<Resource<Object>> scheduleMeeting(String investorId, String timeslotId,
                                               String dateId) {
        return meetingRepository.scheduleMeeting(investorId, timeslotId, dateId);
    }

    /**
     * Always asks the repository for the Investor role.
     */
    MutableLiveData<Resource<Object>> addToWishlist(String id) {
        return favouriteRepository.addFavourite(id, User.UserRole.Investor);
    }

    /**
     * Always asks the repository for the Investor role, like addToWishlist.
     */
    MutableLiveData<Resource<Object>> removeFromWishlist(String id) {
        return favouriteRepository.removeFavourite(id, User.UserRole.Investor);
    }
}
