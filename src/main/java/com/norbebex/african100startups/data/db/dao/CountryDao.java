package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.Member;

import java.util.List;

/**
 * The country list, with each country's flag image.
 */
public interface CountryDao {

    void insertAll(List<Member> items);

    LiveData<List<Member>> observeAll();
}
