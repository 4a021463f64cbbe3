package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.Interest;

import java.util.List;

/**
 * The interest list, which also serves as the industries; the title is kept as industry_name.
 */
public interface IndustryDao {

    void insertAll(List<Interest> items);

    LiveData<List<Interest>> observeAll();
}
