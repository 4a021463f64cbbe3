/*
 * Declares storage for ValueAction settings: list all, find one by a group and name pair, insert,
 * update, and clear.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.ValueAction;

import java.util.List;

public interface SettingDao {
    List<ValueAction> getAll();

    ValueAction findByKeys(String group, String name);

    void insert(ValueAction... record);

    void update(ValueAction... record);

    void deleteAll();


}
