/*
 * Declares listing, inserting and clearing LocationRecord rows, with no update or lookup by id.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.LocationRecord;

import java.util.List;

public interface LocationDao {

    List<LocationRecord> getAll();

    void insert(LocationRecord... records);

    void deleteAll();

}
