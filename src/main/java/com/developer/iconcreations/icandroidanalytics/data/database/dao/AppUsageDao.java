/*
 * Declares listing, inserting and clearing AppUsage rows, with no update or lookup.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.AppUsage;

import java.util.List;

public interface AppUsageDao {

    List<AppUsage> getAll();

    void insert(AppUsage... appUsages);

    void deleteAll();

}
