/*
 * Holds the home screen's data for seven sections (startups, investors, next calendar item,
 * happening now, gallery, speakers and partners) in MutableLiveData fields that outlive the
 * fragment. Each getter passes the current value to shouldFetch and then either starts a load or
 * posts the stored value again. Each load method attaches a fixed observer to the LiveData a
 * repository returns, and that observer copies every update into the matching result field.
 * Partner categories are flattened into companies on the way. Wishlist and meeting calls return
 * the repository's LiveData directly and store nothing.
 */
package com.norbebex.african100startups.presentation.main.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.model.ScheduleItem;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.Thumbnail;
import com.norbebex.african100startups.model.company.Company;
import com.norbebex.african100startups.model.company.CompanyCategory;
import com.norbebex.african100startups.data.agenda.AgendaRepository;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.history.HistoryRepository;
import com.norbebex.african100startups.data.item.ItemRepository;
import com.norbebex.african100startups.data.thumbnail.ListRepository;
import com.norbebex.african100startups.data.listing.ListingRepository;
import com.norbebex.african100startups.data.meeting.MeetingRepository;
import com.norbebex.african100startups.data.mentors.MentorsRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.profile2.ProfileRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.mapper.ListFlattener;

import java.util.List;

public class HomeViewModel extends ViewModel {
    /**
     * The forwarding observers read the result fields only inside onChanged, which runs after
     * construction. That is why they can be declared above the fields they write to.
     */
    private Observer<Resource<List<Startup>>> startupsObserver = new Observer<Resource<List<Startup>>>() {
        @Override
        public void onChanged(Resource<List<Startup>> resource) {
            startupsResult.postValue(resource);
        }
    };
    private Observer<Resource<List<Profile>>> investorsObserver = new Observer<Resource<List<Profile>>>() {
        @Override
        public void onChanged(Resource<List<Profile>> resource) {
            investorsResult.postValue(resource);
        }
    };
    private Observer<Resource<ScheduleItem>> nextOnCalendarObserver = new Observer<Resource<ScheduleItem>>() {
        @Override
        public void onChanged(Resource<ScheduleItem> resource) {
            nextOnCalendarResult.postValue(resource);
        }
    };

    /**
     * Each result starts with a null value, so the first getter call always starts a load.
     */
    private MutableLiveData<Resource<List<Startup>>> startupsResult = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Profile>>> investorsResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ScheduleItem>> nextOnCalendarResult = new MutableLiveData<>();

    private MutableLiveData<Resource<Session>> happeningNowResult = new MutableLiveData<>();
    private Observer<Resource<Session>> happeningNowObserver = new Observer<Resource<Session>>() {
        @Override
        public void onChanged(Resource<Session> resource) {
            happeningNowResult.postValue(resource);
        }
    };

    private MutableLiveData<Resource<List<Thumbnail>>> galleryResult = new MutableLiveData<>();
    private Observer<Resource<List<Thumbnail>>> galleryObserver = new Observer<Resource<List<Thumbnail>>>() {
        @Override
        public void onChanged(Resource<List<Thumbnail>> resource) {
            galleryResult.postValue(resource);
        }
    };

    private MutableLiveData<Resource<List<Attendee>>> speakersResult = new MutableLiveData<>();
    private Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
        @Override
        public void onChanged(Resource<List<Attendee>> resource) {
            // Unlike the other forwarders this uses setValue, so the new value is readable through
            // getValue at once. It relies on observeForever delivering on the main thread, which
            // setValue requires.
            speakersResult.setValue(resource);
        }
    };

    private MutableLiveData<Resource<List<Company>>> partnersResult = new MutableLiveData<>();
    // Flattens the loaded categories into one list of companies
    private Observer<Resource<List<CompanyCategory>>> partnersObserver = new Observer<Resource<List<CompanyCategory>>>() {
        @Override
        public void onChanged(Resource<List<CompanyCategory>> resource) {
            // Only the four listed statuses are forwarded. Any other status leaves partnersResult
            // unchanged.
            switch (resource.status) {
                case LOADING:
                    partnersResult.setValue(Resource.loading());
                    break;
                case SUCCESS:
                    // Here the categories in resource.data become the List<Company> that
                    // partnersResult holds, so observers of getPartners never see the category
                    // grouping.
                    partnersResult.setValue(Resource.success(ListFlattener.flatten(resource.data)));
                    break;
                case ERROR:
                    partnersResult.setValue(Resource.error(resource.message));
                    break;
                case CONNECTION_ERROR:
                    partnersResult.setValue(Resource.connectionError());
                    break;
            }
        }
    };

    /**
     * Each repository field is used only by its own method or methods below, for example
     * startupsRepository only by loadStartups and favouriteRepository only by the two wishlist
     * calls.
     */
    private MentorsRepository startupsRepository;
    private ListingRepository investorsRepository;
    private ProfileRepository nextOnCalendarRepository;
    private ItemRepository happeningNowRepository;
    private ListRepository galleryRepository;
    /**
     * Kept for two reads only: the user image and the type passed with wishlist changes.
     */
    private SessionStore sessionManager;
    private FavouriteRepository favouriteRepository;
    private MeetingRepository meetingRepository;
    private AgendaRepository speakersRepository;
    private HistoryRepository partnersRepository;

    /**
     * Every repository gets the same ApiService and SessionStore. Only startupsRepository,
     * favouriteRepository and partnersRepository are also given database and appExecutors.
     */
    public HomeViewModel(ApiService apiService, SessionStore sessionManager, AppExecutors appExecutors, A1SDatabase database) {
        // The two DAOs taken from the database are passed straight into the repository.
        startupsRepository = new MentorsRepository(apiService, appExecutors, database.getStartupDao(), database.getRelevantStartupDao(),sessionManager);
        investorsRepository = new ListingRepository(apiService, sessionManager);
        galleryRepository = new ListRepository(apiService, sessionManager);
        happeningNowRepository = new ItemRepository(apiService, sessionManager);
        nextOnCalendarRepository = new ProfileRepository(apiService, sessionManager);
        this.sessionManager = sessionManager;
        favouriteRepository = new FavouriteRepository(apiService, sessionManager, database, appExecutors);
        meetingRepository = new MeetingRepository(apiService, sessionManager);
        speakersRepository = new AgendaRepository(apiService, sessionManager);
        partnersRepository = new HistoryRepository(apiService, sessionManager, database, appExecutors);
    }

    /**
     * Either starts a load, or passes startupsResult.getValue() back through postValue() so that no second request
     * goes out. The same startupsResult object is returned on every call. The other getters below
     * follow the same pattern with their own result and load method.
     */
    LiveData<Resource<List<Startup>>> getStartups() {
        // Worked cases: a null value starts loadStartups; LOADING or SUCCESS re-posts and sends no
        // request; ERROR or CONNECTION_ERROR starts a new load.
        if (shouldFetch(startupsResult.getValue())) {
            loadStartups();
        } else {
            // Posting the unchanged value notifies every active observer again on the main thread.
            // A returning screen thus redraws from the cached result.
            startupsResult.postValue(startupsResult.getValue());
        }
        return startupsResult;
    }

    LiveData<Resource<List<Profile>>> getInvestors() {
        if (shouldFetch(investorsResult.getValue())) {
            loadInvestors();
        } else {
            investorsResult.postValue(investorsResult.getValue());
        }
        return investorsResult;
    }

    LiveData<Resource<ScheduleItem>> getNextOnCalendar() {
        if (shouldFetch(nextOnCalendarResult.getValue())) {
            loadNextOnCalendar();
        } else {
            nextOnCalendarResult.postValue(nextOnCalendarResult.getValue());
        }
        return nextOnCalendarResult;
    }

    LiveData<Resource<Session>> getHappeningNow() {
        if (shouldFetch(happeningNowResult.getValue())) {
            loadHappeningNow();
        } else {
            happeningNowResult.postValue(happeningNowResult.getValue());
        }
        return happeningNowResult;
    }

    LiveData<Resource<List<Thumbnail>>> getGallery() {
        if (shouldFetch(galleryResult.getValue())) {
            loadGallery();
        } else {
            galleryResult.postValue(galleryResult.getValue());
        }
        return galleryResult;
    }

    LiveData<Resource<List<Attendee>>> getSpeakers() {
        if (shouldFetch(speakersResult.getValue())) {
            loadSpeakers();
        } else {
            speakersResult.postValue(speakersResult.getValue());
        }
        return speakersResult;
    }

    LiveData<Resource<List<Company>>> getPartners() {
        if (shouldFetch(partnersResult.getValue())) {
            loadPartners();
        } else {
            partnersResult.postValue(partnersResult.getValue());
        }
        return partnersResult;
    }

    /**
     * Read from the session store on each call, with nothing cached here.
     */
    public String getUserImage() {
        return sessionManager.getImage();
    }

    /**
     * This does not consult shouldFetch. Each call asks the repository for a new load() and passes
     * startupsObserver to it. Calling any load method directly therefore sends a new request even
     * while one is LOADING or after SUCCESS.
     */
    void loadStartups() {
        // observeForever keeps the subscription alive without a lifecycle owner, so startupsResult
        // keeps receiving updates even while no fragment observes it.
        startupsRepository.loadRelevantStartups().observeForever(startupsObserver);
    }

    void loadInvestors() {
        investorsRepository.load().observeForever(investorsObserver);
    }

    void loadNextOnCalendar() {
        nextOnCalendarRepository.load().observeForever(nextOnCalendarObserver);
    }

    void loadHappeningNow() {
        happeningNowRepository.load().observeForever(happeningNowObserver);
    }

    void loadGallery() {
        galleryRepository.load().observeForever(galleryObserver);
    }

    LiveData<Resource<Object>> addToWishlist(String userId) {
        // The session's type is passed along with the id. The returned LiveData is not kept, so
        // only the caller sees its result.
        return favouriteRepository.addFavourite(userId, sessionManager.getType());
    }

    LiveData<Resource<Object>> removeFromWishlist(String userId) {
        return favouriteRepository.removeFavourite(userId, sessionManager.getType());
    }

    /**
     * The three ids are passed through unchanged, and the result is handed straight back to the
     * caller.
     */
    LiveData<Resource<Object>> scheduleMeeting(String receiverId, String timeslotId, String dateId) {
        return meetingRepository.scheduleMeeting(receiverId, timeslotId, dateId);
    }

    void loadSpeakers() {
        // null is the only argument passed to getSpeakers on every call from this class.
        speakersRepository.getSpeakers(null).observeForever(speakersObserver);
    }

    void loadPartners() {
        partnersRepository.load().observeForever(partnersObserver);
    }

    // Loads again unless a load is running or has already succeeded
    private boolean shouldFetch(Resource resource) {
        // A null value means no load has run yet for that section.
        if (resource == null) {
            return true;
        }
        // The raw Resource type lets one check serve all seven result types, since only status is
        // read.
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                return false;
            case ERROR:
            case CONNECTION_ERROR:
                return true;
            // Any status outside the four listed also starts a new load, the same as an error.
            default:
                return true;
        }
    }
}
