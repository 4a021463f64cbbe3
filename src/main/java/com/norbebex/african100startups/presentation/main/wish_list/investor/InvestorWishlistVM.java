/*
 * Feeds the investor wishlist screen. It reads wishlisted investors through a PopularRepository
 * and removes favourites through a FavouriteRepository. Both repositories are built from the same
 * ApiService and SessionStore, and the fragment observes the LiveData each method returns.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.favourite.FavouriteRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.feed.popular.PopularRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.model.User;

import java.util.List;

public class InvestorWishlistVM extends ViewModel {
    private PopularRepository investorListSource;
    private FavouriteRepository favoriteRepository;

    /**
     * The repositories are created here rather than injected, so each InvestorWishlistVM holds its
     * own pair.
     */
    public InvestorWishlistVM(ApiService apiService, SessionStore sessionStore, A1SDatabase database, AppExecutors executors) {
        investorListSource = new PopularRepository(apiService, sessionStore);
        favoriteRepository = new FavouriteRepository(apiService, sessionStore, database, executors);
    }

    /**
     * Each call goes back to the repository, so the fragment observes whatever LiveData
     * loadWishlistInvestors returns.
     */
    LiveData<Resource<List<Profile>>> getInvestors() {
        return investorListSource.loadWishlistInvestors();
    }

    LiveData<Resource<Object>> unfavorite(String id) {
        // The role passed to removeFavourite is always Investor, whatever id is given.
        return favoriteRepository.removeFavourite(id, User.UserRole.Investor);
    }
}
