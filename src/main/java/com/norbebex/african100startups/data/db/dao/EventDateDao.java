/*
 * Declares the event-day store: a bulk insert and a LiveData view over every stored day.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.Day;

import java.util.List;

/**
 * The event days.
 */
public interface EventDateDao {

    void insertAll(List<Day> items);

    LiveData<List<Day>> observeAll();
}
