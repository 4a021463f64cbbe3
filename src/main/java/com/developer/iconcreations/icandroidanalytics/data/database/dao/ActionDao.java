/*
 * Declares listing, inserting and updating ActionRecord rows, a lookup of one record by name, and
 * clearing every row.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.ActionRecord;

import java.util.List;

public interface ActionDao {
    List<ActionRecord> getAll();

    ActionRecord findByName(String name);

    void insert(ActionRecord... records);

    void update(ActionRecord... records);

    void deleteAll();

}
