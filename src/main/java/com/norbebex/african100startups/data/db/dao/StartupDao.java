/*
 * Contract for saving startups, observing the stored list as LiveData, and setting one startup's
 * favourite value by its id.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.Startup;

import java.util.List;

public interface StartupDao {

    void insertStartups(List<Startup> startups);

    LiveData<List<Startup>> getStartups();

    void updateFavourite(String startupId, String fav);
}
