/*
 * Adds or removes a user as the current user's favourite on the server and mirrors the result
 * locally. Each method builds a FavouriteRequest with flag "1" or "0", posts it through
 * FavouriteNetworkHelper, sets the returned LiveData to loading and observes it forever. On
 * SUCCESS the role picks which tables are updated on the disk executor: a startup updates both the
 * startup and investor tables, an investor only the investor table, and any other role none.
 */
package com.norbebex.african100startups.data.favourite;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.db.dao.InvestorDao;
import com.norbebex.african100startups.data.db.dao.StartupDao;
import com.norbebex.african100startups.data.favourite.request.FavouriteRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.User;

public class FavouriteRepository {
    private FavouriteNetworkHelper networkHelper;
    private SessionStore session;
    private StartupDao startupDao;
    private InvestorDao investorDao;
    private AppExecutors appExecutors;

    public FavouriteRepository(ApiService apiClient,
                               SessionStore session,
                               A1SDatabase database,
                               AppExecutors appExecutors) {
        this.networkHelper = new FavouriteNetworkHelper(apiClient);
        this.session = session;
        this.startupDao = database.getStartupDao();
        this.investorDao = database.getInvestorDao();
        this.appExecutors = appExecutors;
    }

    /**
     * Marks a user as a favourite.
     *
     * @param role the role of the user being marked
     */
    public MutableLiveData<Resource<Object>> addFavourite(final String favouriteUserId, final User.UserRole role) {
        // Language and user id come from the session at the moment of the call; a favourite flag
        // of "1" adds.
        MutableLiveData<Resource<Object>> liveResult =
                networkHelper.postFavourite(buildFavouriteRequest(session.getLanguage(), session.getUserId(), favouriteUserId, "1"));

        // Set after the call is queued; observeForever hands this loading value to the observer
        // first, which skips it because only SUCCESS triggers local writes.
        liveResult.setValue(Resource.loading());

        liveResult.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    // A null role would make this switch throw NullPointerException inside the
                    // observer once the call succeeds.
                    switch (role) {
                        case Startup:
                            // falls through: a startup updates both tables
                            appExecutors.getDiskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Each table write is queued as its own runnable; an
                                        // exception in either is dropped and leaves that table's
                                        // flag as it was.
                                        startupDao.updateFavourite(favouriteUserId, "1");
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        case Investor:
                            appExecutors.getDiskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        investorDao.setFavourite(favouriteUserId, "1");
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        // Roles other than Startup and Investor come here directly and change no
                        // local table.
                        default:
                            break;
                    }
                }
            }
        });
        // Returned without waiting; the caller observes the same LiveData that drives the local
        // update.
        return liveResult;
    }

    /**
     * Removes a user from the favourites and returns the live result
     *
     * @param role the role of the user being removed
     */
    public MutableLiveData<Resource<Object>> removeFavourite(final String favouriteUserId, final User.UserRole role) {
        // Same flow as addFavourite but sends "0", so on success the local favourite flag is
        // cleared.
        MutableLiveData<Resource<Object>> liveResult =
                networkHelper.postFavourite(buildFavouriteRequest(session.getLanguage(), session.getUserId(), favouriteUserId, "0"));

        liveResult.setValue(Resource.loading());

        liveResult.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    switch (role) {
                        case Startup:
                            // falls through: a startup updates both tables
                            appExecutors.getDiskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        startupDao.updateFavourite(favouriteUserId, "0");
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        case Investor:
                            appExecutors.getDiskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        investorDao.setFavourite(favouriteUserId, "0");
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        // Example: role Investor runs only the investor write above, then breaks
                        // here.
                        default:
                            break;
                    }
                }
            }
        });
        return liveResult;
    }

    /**
     * follow is the favourite flag, "1" to add or "0" to remove, and followId is the user being
     * marked; lang goes to the field inherited from Language.
     */
    private FavouriteRequest buildFavouriteRequest(String lang, String userId, String followId, String follow) {
        FavouriteRequest request = new FavouriteRequest();
        request.setFavourite(follow);
        request.setFavouriteUserId(followId);
        request.setLang(lang);
        request.setUserId(userId);

        return request;
    }
}
