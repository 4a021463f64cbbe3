/*
 * Implements A1SDatabase for Room. It builds the SQLite open helper, whose delegate creates the
 * eight text-keyed tables, drops them, runs registered callbacks, and checks each table's shape
 * after a migration. It also sets up an invalidation tracker over the same eight tables and a
 * clearAllTables that empties them in one transaction. Every DAO getter lazily creates its
 * implementation, passes it this database, and caches it in a volatile field, so later callers
 * share one instance.
 */
package com.norbebex.african100startups.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.norbebex.african100startups.data.db.dao.AgendaItemDao;
import com.norbebex.african100startups.data.db.dao.AgendaItemDaoImpl;
import com.norbebex.african100startups.data.db.dao.CountryDao;
import com.norbebex.african100startups.data.db.dao.CountryDaoImpl;
import com.norbebex.african100startups.data.db.dao.EventDateDao;
import com.norbebex.african100startups.data.db.dao.EventDateDaoImpl;
import com.norbebex.african100startups.data.db.dao.IndustryDao;
import com.norbebex.african100startups.data.db.dao.IndustryDaoImpl;
import com.norbebex.african100startups.data.db.dao.InvestorDao;
import com.norbebex.african100startups.data.db.dao.InvestorDaoImpl;
import com.norbebex.african100startups.data.db.dao.PartnerCategoryDao;
import com.norbebex.african100startups.data.db.dao.PartnerCategoryDaoImpl;
import com.norbebex.african100startups.data.db.dao.RelevantStartupDao;
import com.norbebex.african100startups.data.db.dao.RelevantStartupDaoImpl;
import com.norbebex.african100startups.data.db.dao.StartupDao;
import com.norbebex.african100startups.data.db.dao.StartupDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class A1SDatabase_Impl extends A1SDatabase {
  /**
   * Each of these volatile DAO fields stays null until its getter first runs. Volatile lets the
   * getters' unlocked null check see an instance that was published under the lock.
   */
  private volatile CountryDao _countryDao;

  private volatile IndustryDao _industryDao;

  private volatile InvestorDao _investorDao;

  private volatile EventDateDao _eventDateDao;

  private volatile StartupDao _startupDao;

  private volatile PartnerCategoryDao _partnerCategoryDao;

  private volatile AgendaItemDao _agendaItemDbDao;

  private volatile RelevantStartupDao _relevantStartupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. When opening, RoomOpenHelper checks the stored
    // identity hash against the first string passed after the delegate, which is the same value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses a NOT NULL TEXT id as its single primary key, and all other columns are
        // nullable TEXT. IF NOT EXISTS makes a repeat run leave existing tables and rows
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` TEXT NOT NULL, `country_name` TEXT, `country_image_file` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Investor` (`id` TEXT NOT NULL, `name` TEXT, `title` TEXT, `image` TEXT, `email` TEXT, `bio` TEXT, `countryId` TEXT, `interestList` TEXT, `favourite` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Industry` (`id` TEXT NOT NULL, `industry_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventDate` (`id` TEXT NOT NULL, `date` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Startup` (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `image` TEXT, `email` TEXT, `bio` TEXT, `countryId` TEXT, `rate` TEXT, `favourite` TEXT, `industry` TEXT, `facebook` TEXT, `twitter` TEXT, `website` TEXT, PRIMARY KEY(`id`))");
        // Here dayId is the first column, but only id forms the key, so several rows can share a
        // dayId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaItemDb` (`dayId` TEXT, `id` TEXT NOT NULL, `title` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `trackId` TEXT, `addedToCalender` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PartnerCategory` (`id` TEXT NOT NULL, `title` TEXT, `partnerList` TEXT, PRIMARY KEY(`id`))");
        // RelevantStartup stores nothing but ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelevantStartup` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, at id 42, with the schema's identity hash. INSERT OR
        // REPLACE keeps it to that single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fda88211edcb584f3007a6d5bd47f5ee\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the eight entity tables are dropped here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `Investor`");
        _db.execSQL("DROP TABLE IF EXISTS `Industry`");
        _db.execSQL("DROP TABLE IF EXISTS `EventDate`");
        _db.execSQL("DROP TABLE IF EXISTS `Startup`");
        _db.execSQL("DROP TABLE IF EXISTS `AgendaItemDb`");
        _db.execSQL("DROP TABLE IF EXISTS `PartnerCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `RelevantStartup`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the guard. The loop reads
        // the size once and walks by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the callbacks so that both work
        // against the database just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table in turn, this builds the expected TableInfo and compares it with what
        // TableInfo.read finds in the database. The first table that differs throws, so later
        // tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        // TableInfo.Column takes name, type, a not-null flag, and the column's position in the
        // primary key. Position 1 marks the only key column, and 0 marks a non-key column.
        _columnsCountry.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCountry.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsCountry.put("country_image_file", new TableInfo.Column("country_image_file", "TEXT", false, 0));
        // These tables declare no foreign keys or indices, so both sets stay empty. A foreign key
        // or index left on the device by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        // For example, if a migration leaves Country without country_image_file, the read
        // TableInfo has two columns against the expected three. equals returns false, and the
        // exception prints both shapes.
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle Country(com.norbebex.african100startups.entities.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsInvestor = new HashMap<String, TableInfo.Column>(9);
        _columnsInvestor.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsInvestor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsInvestor.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsInvestor.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsInvestor.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsInvestor.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsInvestor.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsInvestor.put("interestList", new TableInfo.Column("interestList", "TEXT", false, 0));
        _columnsInvestor.put("favourite", new TableInfo.Column("favourite", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvestor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestor = new TableInfo("Investor", _columnsInvestor, _foreignKeysInvestor, _indicesInvestor);
        final TableInfo _existingInvestor = TableInfo.read(_db, "Investor");
        if (! _infoInvestor.equals(_existingInvestor)) {
          throw new IllegalStateException("Migration didn't properly handle Investor(com.norbebex.african100startups.entities.Investor).\n"
                  + " Expected:\n" + _infoInvestor + "\n"
                  + " Found:\n" + _existingInvestor);
        }
        final HashMap<String, TableInfo.Column> _columnsIndustry = new HashMap<String, TableInfo.Column>(2);
        _columnsIndustry.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsIndustry.put("industry_name", new TableInfo.Column("industry_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndustry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndustry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndustry = new TableInfo("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final TableInfo _existingIndustry = TableInfo.read(_db, "Industry");
        if (! _infoIndustry.equals(_existingIndustry)) {
          throw new IllegalStateException("Migration didn't properly handle Industry(com.norbebex.african100startups.entities.Industry).\n"
                  + " Expected:\n" + _infoIndustry + "\n"
                  + " Found:\n" + _existingIndustry);
        }
        final HashMap<String, TableInfo.Column> _columnsEventDate = new HashMap<String, TableInfo.Column>(2);
        _columnsEventDate.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEventDate.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventDate = new TableInfo("EventDate", _columnsEventDate, _foreignKeysEventDate, _indicesEventDate);
        final TableInfo _existingEventDate = TableInfo.read(_db, "EventDate");
        if (! _infoEventDate.equals(_existingEventDate)) {
          throw new IllegalStateException("Migration didn't properly handle EventDate(com.norbebex.african100startups.entities.EventDate).\n"
                  + " Expected:\n" + _infoEventDate + "\n"
                  + " Found:\n" + _existingEventDate);
        }
        final HashMap<String, TableInfo.Column> _columnsStartup = new HashMap<String, TableInfo.Column>(13);
        _columnsStartup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStartup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStartup.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsStartup.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsStartup.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsStartup.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsStartup.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsStartup.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
        _columnsStartup.put("favourite", new TableInfo.Column("favourite", "TEXT", false, 0));
        _columnsStartup.put("industry", new TableInfo.Column("industry", "TEXT", false, 0));
        _columnsStartup.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0));
        _columnsStartup.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0));
        _columnsStartup.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartup = new TableInfo("Startup", _columnsStartup, _foreignKeysStartup, _indicesStartup);
        final TableInfo _existingStartup = TableInfo.read(_db, "Startup");
        if (! _infoStartup.equals(_existingStartup)) {
          throw new IllegalStateException("Migration didn't properly handle Startup(com.norbebex.african100startups.entities.Startup).\n"
                  + " Expected:\n" + _infoStartup + "\n"
                  + " Found:\n" + _existingStartup);
        }
        final HashMap<String, TableInfo.Column> _columnsAgendaItemDb = new HashMap<String, TableInfo.Column>(8);
        // HashMap ordering is irrelevant to the comparison, so listing dayId before id does not
        // affect the match.
        _columnsAgendaItemDb.put("dayId", new TableInfo.Column("dayId", "TEXT", false, 0));
        _columnsAgendaItemDb.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAgendaItemDb.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAgendaItemDb.put("timeFrom", new TableInfo.Column("timeFrom", "TEXT", false, 0));
        _columnsAgendaItemDb.put("timeTo", new TableInfo.Column("timeTo", "TEXT", false, 0));
        _columnsAgendaItemDb.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0));
        _columnsAgendaItemDb.put("addedToCalender", new TableInfo.Column("addedToCalender", "TEXT", false, 0));
        _columnsAgendaItemDb.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaItemDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaItemDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendaItemDb = new TableInfo("AgendaItemDb", _columnsAgendaItemDb, _foreignKeysAgendaItemDb, _indicesAgendaItemDb);
        final TableInfo _existingAgendaItemDb = TableInfo.read(_db, "AgendaItemDb");
        if (! _infoAgendaItemDb.equals(_existingAgendaItemDb)) {
          throw new IllegalStateException("Migration didn't properly handle AgendaItemDb(com.norbebex.african100startups.entities.AgendaItemDb).\n"
                  + " Expected:\n" + _infoAgendaItemDb + "\n"
                  + " Found:\n" + _existingAgendaItemDb);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnerCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsPartnerCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPartnerCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPartnerCategory.put("partnerList", new TableInfo.Column("partnerList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerCategory = new TableInfo("PartnerCategory", _columnsPartnerCategory, _foreignKeysPartnerCategory, _indicesPartnerCategory);
        final TableInfo _existingPartnerCategory = TableInfo.read(_db, "PartnerCategory");
        if (! _infoPartnerCategory.equals(_existingPartnerCategory)) {
          throw new IllegalStateException("Migration didn't properly handle PartnerCategory(com.norbebex.african100startups.entities.partners.PartnerCategory).\n"
                  + " Expected:\n" + _infoPartnerCategory + "\n"
                  + " Found:\n" + _existingPartnerCategory);
        }
        // RelevantStartup is checked last, with its single key column.
        final HashMap<String, TableInfo.Column> _columnsRelevantStartup = new HashMap<String, TableInfo.Column>(1);
        _columnsRelevantStartup.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelevantStartup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelevantStartup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelevantStartup = new TableInfo("RelevantStartup", _columnsRelevantStartup, _foreignKeysRelevantStartup, _indicesRelevantStartup);
        final TableInfo _existingRelevantStartup = TableInfo.read(_db, "RelevantStartup");
        if (! _infoRelevantStartup.equals(_existingRelevantStartup)) {
          throw new IllegalStateException("Migration didn't properly handle RelevantStartup(com.norbebex.african100startups.entities.RelevantStartup).\n"
                  + " Expected:\n" + _infoRelevantStartup + "\n"
                  + " Found:\n" + _existingRelevantStartup);
        }
      }
    }, "fda88211edcb584f3007a6d5bd47f5ee", "d5bf8fd0f7ca826bb5e498df2b715a01");
    // The helper configuration reuses the database name from the Room configuration. Setting
    // _openHelper as the callback sends create, open and migration events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The concrete SQLite helper comes from the factory in the configuration, and it is what this
    // method returns to Room.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches all eight entity tables by name. A table left out here would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, "Country","Investor","Industry","EventDate","Startup","AgendaItemDb","PartnerCategory","RelevantStartup");
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws when this is called on the main thread, unless main-thread
    // queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs run in one transaction, so either every table is emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `Investor`");
      _db.execSQL("DELETE FROM `Industry`");
      _db.execSQL("DELETE FROM `EventDate`");
      _db.execSQL("DELETE FROM `Startup`");
      _db.execSQL("DELETE FROM `AgendaItemDb`");
      _db.execSQL("DELETE FROM `PartnerCategory`");
      _db.execSQL("DELETE FROM `RelevantStartup`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back. The cleanup below runs in both cases.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log content into the main file before vacuuming. The
      // returned cursor is closed straight away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still holds an outer
      // transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CountryDao getCountryDao() {
    // This is double-checked locking. The fast path returns the cached DAO without locking, and
    // the null test is repeated under the lock so that two racing threads build only one instance.
    // The other DAO getters follow the same steps.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      // All getters lock on this same database object, so first-time creation of different DAOs is
      // also serialized.
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public IndustryDao getIndustryDao() {
    if (_industryDao != null) {
      return _industryDao;
    } else {
      synchronized(this) {
        if(_industryDao == null) {
          _industryDao = new IndustryDaoImpl(this);
        }
        return _industryDao;
      }
    }
  }

  @Override
  public InvestorDao getInvestorDao() {
    if (_investorDao != null) {
      return _investorDao;
    } else {
      synchronized(this) {
        if(_investorDao == null) {
          _investorDao = new InvestorDaoImpl(this);
        }
        return _investorDao;
      }
    }
  }

  @Override
  public EventDateDao getEventDateDao() {
    if (_eventDateDao != null) {
      return _eventDateDao;
    } else {
      synchronized(this) {
        if(_eventDateDao == null) {
          _eventDateDao = new EventDateDaoImpl(this);
        }
        return _eventDateDao;
      }
    }
  }

  @Override
  public StartupDao getStartupDao() {
    if (_startupDao != null) {
      return _startupDao;
    } else {
      synchronized(this) {
        if(_startupDao == null) {
          _startupDao = new StartupDaoImpl(this);
        }
        return _startupDao;
      }
    }
  }

  @Override
  public PartnerCategoryDao getPartnerCategoryDao() {
    if (_partnerCategoryDao != null) {
      return _partnerCategoryDao;
    } else {
      synchronized(this) {
        if(_partnerCategoryDao == null) {
          _partnerCategoryDao = new PartnerCategoryDaoImpl(this);
        }
        return _partnerCategoryDao;
      }
    }
  }

  @Override
  public AgendaItemDao getAgendaItemDbDao() {
    if (_agendaItemDbDao != null) {
      return _agendaItemDbDao;
    } else {
      synchronized(this) {
        if(_agendaItemDbDao == null) {
          _agendaItemDbDao = new AgendaItemDaoImpl(this);
        }
        return _agendaItemDbDao;
      }
    }
  }

  @Override
  public RelevantStartupDao getRelevantStartupDao() {
    if (_relevantStartupDao != null) {
      return _relevantStartupDao;
    } else {
      synchronized(this) {
        if(_relevantStartupDao == null) {
          _relevantStartupDao = new RelevantStartupDaoImpl(this);
        }
        return _relevantStartupDao;
      }
    }
  }
}
