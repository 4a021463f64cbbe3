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
    private MeetingRepository investorRepository;
    private FavouriteRepository investorWishlistRepository;
    private SessionStore remoteSource;

    /**
     * Each instance builds its own MeetingRepository and FavouriteRepository instead of receiving
     * them, so they live and die with this view model.
     */
    public InvestorDetailsViewModel(ApiService apiService, SessionStore remoteSource,
                                    A1SDatabase database, AppExecutors executors) {
        investorRepository = new MeetingRepository(apiService, remoteSource);
        investorWishlistRepository =
                new FavouriteRepository(apiService, remoteSource, database, executors);
        this.remoteSource = remoteSource;
    }

    /**
     * Passes the three strings to scheduleMeeting unchanged. The id, date and time are not checked
     * here.
     */
    LiveData<Resource<Object>> fetchInvestorFeed(String investorId, String meetingDate,
                                                 String startTime) {
        return investorRepository.scheduleMeeting(investorId, meetingDate, startTime);
    }

    /**
     * Always asks the repository for the Investor role.
     */
    MutableLiveData<Resource<Object>> loadInvestor(String id) {
        return investorWishlistRepository.addFavourite(id, User.UserRole.Investor);
    }

    /**
     * Always asks the repository for the Investor role, like loadInvestor.
     */
    MutableLiveData<Resource<Object>> loadInvestorWishlist(String id) {
        return investorWishlistRepository.removeFavourite(id, User.UserRole.Investor);
    }
}
