/*
 * Gives the startups screen a view model that owns five repositories, all built in the constructor
 * from the same ApiService and SessionStore plus, where needed, the database, its DAOs and the
 * executors. Every method except filterStartups forwards to one repository and returns its
 * LiveData of Resource, which the fragment observes for status and data. Wishlist calls always
 * pass the Startup role. filterStartups is the one local operation: it hands the fragment's full
 * list and both selections to a StartupFilter and returns the result without touching any
 * repository.
 */
package com.norbebex.african100startups.presentation.main.startups;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.users.UserListRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.subject.SubjectRepository;
import com.norbebex.african100startups.data.startups.StartupRepository;
import com.norbebex.african100startups.domain.filter.StartupFilter;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.List;

public class StartupsViewModel extends ViewModel {

    /**
     * Field names follow the screen's use, not the repository classes. For example,
     * countriesRepository supplies countries through getCountries.
     */
    private UserListRepository startupsRepository;
    private MeetingRepository meetingRepository;
    private FavouriteRepository wishlistRepository;
    private StartupRepository countriesRepository;
    private SubjectRepository industriesRepository;

    /**
     * Created with the view model; every call passes in the full list and both selections.
     */
    private StartupFilter filter = new StartupFilter();
    private SessionStore sessionStore;

    /**
     * Built through ViewModelFactory, because a ViewModel with constructor arguments cannot come
     * from the default provider.
     */
    public StartupsViewModel(ApiService apiService, SessionStore sessionStore, A1SDatabase database, AppExecutors executors) {

        startupsRepository = new UserListRepository(apiService, sessionStore, database, executors);

        countriesRepository = new StartupRepository(apiService, database.getCountryDao(), executors, sessionStore);

        industriesRepository = new SubjectRepository(apiService, sessionStore, database.getIndustryDao(), executors);

        meetingRepository = new MeetingRepository(apiService, sessionStore);

        wishlistRepository = new FavouriteRepository(apiService, sessionStore, database, executors);

        this.sessionStore = sessionStore;
    }

    /**
     * Called from the fragment's loadData, which runs on create and again on each no-connection
     * retry.
     */
    LiveData<Resource<List<Startup>>> getStartups() {
        return startupsRepository.getStartups();
    }

    /**
     * Argument order matters: receiver id, then slot id, then day id, matching the fragment's call
     * with slot.getSlotId() and slot.getDayId().
     */
    LiveData<Resource<Object>> submitMeetingRequest(String receiverId, String timeslotId, String dateId) {
        return meetingRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    /**
     * Returns MutableLiveData rather than LiveData, though the fragment only observes it.
     */
    MutableLiveData<Resource<Object>> addWishlist(String itemId) {
        return wishlistRepository.addFavourite(itemId, User.UserRole.Startup);
    }

    MutableLiveData<Resource<Object>> removeWishlist(String itemId) {
        return wishlistRepository.removeFavourite(itemId, User.UserRole.Startup);
    }

    LiveData<Resource<List<Interest>>> getIndustries() {
        return industriesRepository.load();
    }

    LiveData<Resource<List<Member>>> getCountries() {
        return countriesRepository.getCountries();
    }

    /**
     * Both selections are passed as they are, including empty lists. The fragment calls this only
     * when at least one selection is non-empty.
     */
    List<Startup> filterStartups(List<Startup> startups, List<FilterItem> countryFilters, List<FilterItem> industryFilters) {
        return filter.filter(startups, countryFilters, industryFilters);
    }
}
