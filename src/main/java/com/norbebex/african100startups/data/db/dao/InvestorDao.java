package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.Profile;

import java.util.List;

/**
 * The investor list. Interests are kept as JSON text in interestList; favourite is "1" or "0".
 */
public interface InvestorDao {

    void insertAll(List<Profile> items);

    LiveData<List<Profile>> observeAll();

    /**
     * Sets one investor's favourite flag, "1" or "0".
     */
    void setFavourite(String id, String flag);
}
