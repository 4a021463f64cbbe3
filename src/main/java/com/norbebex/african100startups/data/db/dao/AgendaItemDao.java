package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.DatedSession;

import java.util.List;

/**
 * Agenda sessions of every event day, one row each, with the id and date of their day.
 */
public interface AgendaItemDao {

    void insertAll(List<DatedSession> items);

    LiveData<List<DatedSession>> observeAll();

    /**
     * Marks one session as added to ("1") or removed from ("0") the calendar; the column keeps its spelling.
     */
    void setAddedToCalendar(String id, String flag);
}
