/*
 * Declares the Room database as an abstract class with five abstract accessors, each handing out
 * one DAO. A concrete subclass supplies the schema, the connection and the DAO instances.
 */
package com.developer.iconcreations.icandroidanalytics.data.database;

import android.arch.persistence.room.RoomDatabase;

import com.developer.iconcreations.icandroidanalytics.data.database.dao.ActionDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.AppUsageDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.LocationDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.ScreenDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.SettingDao;

public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract LocationDao getLocationDao();

    public abstract ScreenDao getScreenDao();

    public abstract AppUsageDao getAppUsageDao();

    public abstract ActionDao getActionDao();

    /**
     * Returns a SettingDao, which AnalyticsDatabase_Impl backs with ValueActionDaoImpl.
     */
    public abstract SettingDao getValueActionDao();
}
