/*
 * Backs the investor screen with one repository per data stream: investors, countries, industries,
 * meeting scheduling and the wishlist, all built in the constructor from the same API service,
 * session store, database and executors. The fragment calls the getters for LiveData of Resource
 * wrappers when loading and the meeting and wishlist methods once per user action. Filtering is
 * done in memory by a CombinedFilter over lists the fragment already holds, with no repository
 * call.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.saved.SavedRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.startups.StartupRepository;
import com.norbebex.african100startups.data.subject.SubjectRepository;
import com.norbebex.african100startups.domain.filter.CombinedFilter;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.List;

public class InvestorsViewModel extends ViewModel {
    private SavedRepository investorsRepository;
    private MeetingRepository meetingRepository;
    private SubjectRepository industriesRepository;
    private StartupRepository countriesRepository;
    private FavouriteRepository wishlistRepository;
    /**
     * One instance serves every filter call.
     */
    private CombinedFilter filter = new CombinedFilter();
    private SessionStore session;


    public InvestorsViewModel(ApiService apiService, SessionStore session, A1SDatabase db, AppExecutors appExecutors) {
        // Countries come from StartupRepository with the country DAO and industries from
        // SubjectRepository with the industry DAO; the meeting repository gets only the API
        // service and session.
        investorsRepository = new SavedRepository(apiService, session, db, appExecutors);
        countriesRepository = new StartupRepository(apiService, db.getCountryDao(), appExecutors, session);
        industriesRepository = new SubjectRepository(apiService, session, db.getIndustryDao(),appExecutors);
        meetingRepository = new MeetingRepository(apiService, session);
        wishlistRepository = new FavouriteRepository(apiService, session, db, appExecutors);
        this.session = session;
    }

    /**
     * Each call asks the repository again, so the fragment's retry gets whatever LiveData the
     * repository returns for a new load.
     */
    LiveData<Resource<List<Profile>>> getInvestors(){
        return investorsRepository.loadInvestors();
    }

    LiveData<Resource<List<Interest>>> getIndustries(){
        return industriesRepository.load();
    }

    LiveData<Resource<List<Member>>> getCountries(){
        return countriesRepository.getCountries();
    }

    /**
     * The slot and day ids come from the SpeakerInfo returned by the time-slot picker.
     */
    LiveData<Resource<Object>> requestMeeting(String receiverId, String timeslotId, String dateId){
        return meetingRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    /**
     * Both wishlist calls tag the target id with the Investor role.
     */
    MutableLiveData<Resource<Object>> addToWishlist(String id) {
        return wishlistRepository.addFavourite(id, User.UserRole.Investor);
    }

    MutableLiveData<Resource<Object>> removeFromWishlist(String id) {
        return wishlistRepository.removeFavourite(id, User.UserRole.Investor);
    }


    /**
     * The fragment passes its full investor list and both selections, either of which may be
     * empty, and shows the list returned.
     */
    List<Profile> filterInvestors(List<Profile> investors, List<FilterItem> countries, List<FilterItem> industries) {
        return filter.filter(investors, countries, industries);
    }
}
