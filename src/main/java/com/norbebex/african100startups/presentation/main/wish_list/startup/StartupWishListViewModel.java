/*
 * Serves the startup wishlist screen with two LiveData streams: the wishlist startups loaded
 * through RecentRepository, and the result of removing one startup from favourites through
 * FavouriteRepository. Both repositories are built once in the constructor from the passed
 * services. Each method returns the repository's LiveData directly, with no caching here, so
 * callers must observe what they get back.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.feed.recent.RecentRepository;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.User;

import java.util.List;

public class StartupWishListViewModel extends ViewModel {

    private RecentRepository wishlistRepository;
    private FavouriteRepository favoriteRepository;

    public StartupWishListViewModel(ApiService apiService,
                                    SessionStore sessionStore,
                                    A1SDatabase a1SDatabase,
                                    AppExecutors appExecutors) {
        // Loading the list needs only the API service and the session store.
        this.wishlistRepository = new RecentRepository(apiService, sessionStore);
        this.favoriteRepository = new FavouriteRepository(apiService,
                sessionStore,
                a1SDatabase,
                appExecutors);
    }

    LiveData<Resource<List<Startup>>> getWishlist() {
        return wishlistRepository.loadWishlistStartups();
    }

    LiveData<Resource<Object>> updateFavorite(String startupId) {
        // Always calls removeFavourite with the Startup role. There is no add path in this class.
        return favoriteRepository.removeFavourite(startupId, User.UserRole.Startup);
    }

}
