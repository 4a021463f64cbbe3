/*
 * Declares per-screen view counts: list all, find one by name, insert, update, and clear the
 * table.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.NameRecord;

import java.util.List;

public interface ScreenDao {
    List<NameRecord> getAll();

    NameRecord findByName(String name);

    void insert(NameRecord... records);

    void update(NameRecord... records);

    void deleteAll();

}
