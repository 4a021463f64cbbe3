/*
 * Implements the database for Room. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the tables Location, Screen, AppUsage, Action and ValueAction plus Room's
 * master table, then hands that delegate to the configured SQLite open-helper factory. When the
 * file opens, the delegate stores the connection and starts the invalidation tracker, whose table
 * list comes from createInvalidationTracker and must name the same tables. clearAllTables empties
 * every table in one transaction, then checkpoints and compacts the file. The DAO getters build
 * each DAO lazily, once per database instance, and pass this database so all DAOs share its
 * connection and transactions.
 */
package com.developer.iconcreations.icandroidanalytics.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.developer.iconcreations.icandroidanalytics.data.database.dao.ActionDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.ActionDaoImpl;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.AppUsageDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.AppUsageDaoImpl;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.LocationDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.LocationDaoImpl;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.ScreenDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.ScreenDaoImpl;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.SettingDao;
import com.developer.iconcreations.icandroidanalytics.data.database.dao.ValueActionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Each DAO field is volatile and is set under the lock in its getter, so a thread reading it
   * without the lock sees either null or a fully built DAO.
   */
  private volatile LocationDao locationDao;

  private volatile ScreenDao screenDao;

  /**
   * Holds the AppUsageDao served by getAppUsageDao, while appUsageDao below holds the ActionDao.
   */
  private volatile AppUsageDao actionDao;

  private volatile ActionDao appUsageDao;

  private volatile SettingDao valueActionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the schema version. The two strings after the delegate are the identity hashes
    // RoomOpenHelper compares with the one stored in room_master_table when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In Location, id autoincrements and time_stamp is the only nullable column. The other
        // tables key on name or package_name, and ValueAction keys on the pair of name and value,
        // so each key occurs at most once per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time_stamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Screen` (`name` TEXT NOT NULL, `view_count` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUsage` (`package_name` TEXT NOT NULL, `usage_time` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`name` TEXT NOT NULL, `action_count` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValueAction` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`name`, `value`))");
        // room_master_table keeps the schema identity hash in the row with id 42. INSERT OR
        // REPLACE keeps that single row current whenever the tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"04b64f6c77b10ff2ef4336e226560486\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table survives and is rewritten by
        // createAllTables, which Room runs next during a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Screen`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUsage`");
        _db.execSQL("DROP TABLE IF EXISTS `Action`");
        _db.execSQL("DROP TABLE IF EXISTS `ValueAction`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder run after the tables exist; a null list means none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored, and the invalidation tracker initialised on it, before any
        // user onOpen callback runs, so those callbacks can already query and observe tables.
        mDatabase = _db;
        AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Compares each table on disk with the expected schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is given as name, SQL type, not-null and primary-key position,
        // where 1 marks id as the key and 0 marks an ordinary column. TableInfo.read loads the
        // same description from the file, and equals compares the two, so any difference in type,
        // nullability or key throws with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsLocation.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (! _infoLocation.equals(_existingLocation)) {
          throw new IllegalStateException("Migration didn't properly handle Location(com.developer.iconcreations.icandroidanalytics.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsScreen = new HashMap<String, TableInfo.Column>(2);
        _columnsScreen.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsScreen.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreen = new TableInfo("Screen", _columnsScreen, _foreignKeysScreen, _indicesScreen);
        final TableInfo _existingScreen = TableInfo.read(_db, "Screen");
        if (! _infoScreen.equals(_existingScreen)) {
          throw new IllegalStateException("Migration didn't properly handle Screen(com.developer.iconcreations.icandroidanalytics.entity.Screen).\n"
                  + " Expected:\n" + _infoScreen + "\n"
                  + " Found:\n" + _existingScreen);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUsage = new HashMap<String, TableInfo.Column>(2);
        _columnsAppUsage.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1));
        _columnsAppUsage.put("usage_time", new TableInfo.Column("usage_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUsage = new TableInfo("AppUsage", _columnsAppUsage, _foreignKeysAppUsage, _indicesAppUsage);
        final TableInfo _existingAppUsage = TableInfo.read(_db, "AppUsage");
        if (! _infoAppUsage.equals(_existingAppUsage)) {
          throw new IllegalStateException("Migration didn't properly handle AppUsage(com.developer.iconcreations.icandroidanalytics.entity.AppUsage).\n"
                  + " Expected:\n" + _infoAppUsage + "\n"
                  + " Found:\n" + _existingAppUsage);
        }
        final HashMap<String, TableInfo.Column> _columnsAction = new HashMap<String, TableInfo.Column>(2);
        _columnsAction.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsAction.put("action_count", new TableInfo.Column("action_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAction = new TableInfo("Action", _columnsAction, _foreignKeysAction, _indicesAction);
        final TableInfo _existingAction = TableInfo.read(_db, "Action");
        if (! _infoAction.equals(_existingAction)) {
          throw new IllegalStateException("Migration didn't properly handle Action(com.developer.iconcreations.icandroidanalytics.entity.Action).\n"
                  + " Expected:\n" + _infoAction + "\n"
                  + " Found:\n" + _existingAction);
        }
        final HashMap<String, TableInfo.Column> _columnsValueAction = new HashMap<String, TableInfo.Column>(3);
        _columnsValueAction.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        // ValueAction's key spans two columns, numbered 1 for name and 2 for value, matching
        // PRIMARY KEY(name, value) in createAllTables. Numbering them the other way would fail
        // validation.
        _columnsValueAction.put("value", new TableInfo.Column("value", "TEXT", true, 2));
        _columnsValueAction.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueAction = new TableInfo("ValueAction", _columnsValueAction, _foreignKeysValueAction, _indicesValueAction);
        final TableInfo _existingValueAction = TableInfo.read(_db, "ValueAction");
        if (! _infoValueAction.equals(_existingValueAction)) {
          throw new IllegalStateException("Migration didn't properly handle ValueAction(com.developer.iconcreations.icandroidanalytics.entity.ValueAction).\n"
                  + " Expected:\n" + _infoValueAction + "\n"
                  + " Found:\n" + _existingValueAction);
        }
      }
    }, "04b64f6c77b10ff2ef4336e226560486", "226aab3ba7280722d3d7fcd98c84d1d0");
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach the
    // delegate above. The factory named in the configuration builds the actual helper under the
    // configured file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables, because the tracker uses them to notify observers
    // when a write touches one of them.
    return new InvalidationTracker(this, "Location","Screen","AppUsage","Action","ValueAction");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all, because setTransactionSuccessful is
      // reached only after the last one succeeds.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Screen`");
      _db.execSQL("DELETE FROM `AppUsage`");
      _db.execSQL("DELETE FROM `Action`");
      _db.execSQL("DELETE FROM `ValueAction`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends first so the checkpoint can fold the WAL into the main file. VACUUM
      // cannot run inside a transaction, so it is skipped while a caller's outer transaction is
      // still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationDao getLocationDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads that both saw null from creating two DAOs.
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  @Override
  public ScreenDao getScreenDao() {
    if (screenDao != null) {
      return screenDao;
    } else {
      synchronized(this) {
        if(screenDao == null) {
          screenDao = new ScreenDaoImpl(this);
        }
        return screenDao;
      }
    }
  }

  @Override
  public AppUsageDao getAppUsageDao() {
    // Follows the same lazy pattern through the field named actionDao.
    if (actionDao != null) {
      return actionDao;
    } else {
      synchronized(this) {
        if(actionDao == null) {
          actionDao = new AppUsageDaoImpl(this);
        }
        return actionDao;
      }
    }
  }

  @Override
  public ActionDao getActionDao() {
    // Follows the same pattern through the field named appUsageDao, which holds the ActionDao.
    if (appUsageDao != null) {
      return appUsageDao;
    } else {
      synchronized(this) {
        if(appUsageDao == null) {
          appUsageDao = new ActionDaoImpl(this);
        }
        return appUsageDao;
      }
    }
  }

  @Override
  public SettingDao getValueActionDao() {
    // Builds ValueActionDaoImpl as the SettingDao, once per database instance.
    if (valueActionDao != null) {
      return valueActionDao;
    } else {
      synchronized(this) {
        if(valueActionDao == null) {
          valueActionDao = new ValueActionDaoImpl(this);
        }
        return valueActionDao;
      }
    }
  }
}
