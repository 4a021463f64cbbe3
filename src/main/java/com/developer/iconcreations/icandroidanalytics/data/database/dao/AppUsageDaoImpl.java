/*
 * Stores usage times per package name in the AppUsage table and reads them back. insert writes
 * with INSERT OR REPLACE, so a row that collides with an existing one replaces it instead of
 * failing. getAll maps each cursor row to a new AppUsage, and deleteAll empties the table with a
 * shared statement that it acquires and releases around its transaction.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.AppUsage;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only insert, deleteAll and getAll are exposed; writes run between __db.beginTransaction() and __db.endTransaction(), with
 * __db.setTransactionSuccessful() reached only when the adapter call returns normally.
 */
@SuppressWarnings("unchecked")
public class AppUsageDaoImpl implements AppUsageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppUsage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppUsage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppUsage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppUsageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUsage = new EntityInsertionAdapter<AppUsage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes the conflicting old row and inserts the new one, so the stored
        // usage_time becomes the new value; the old and new values are not added together.
        return "INSERT OR REPLACE INTO `AppUsage`(`package_name`,`usage_time`) VALUES (?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPackageName());
        }
        // usage_time is bound as a 64-bit integer and read back with getLong, so its full range
        // survives the round trip.
        statement.bindLong(2, value.getUsageTime());
      }
    };
    this.__deletionAdapterOfAppUsage = new EntityDeletionOrUpdateAdapter<AppUsage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppUsage` WHERE `package_name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPackageName());
        }
      }
    };
    this.__updateAdapterOfAppUsage = new EntityDeletionOrUpdateAdapter<AppUsage>(__db) {
      @Override
      public String createQuery() {
        // Matches on package_name and rewrites both columns; a package with no row is left
        // unchanged, with no error.
        return "UPDATE OR ABORT `AppUsage` SET `package_name` = ?,`usage_time` = ? WHERE `package_name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPackageName());
        }
        statement.bindLong(2, value.getUsageTime());
        if (value.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unquoted lowercase name; SQLite table names ignore case, so appusage is the same
        // AppUsage table the other queries use.
        final String _query = "DELETE FROM appusage";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppUsage... appUsages) {
    __db.beginTransaction();
    try {
      // Because conflicts are replaced instead of raising an error, a duplicate package in the
      // array does not roll the batch back.
      __insertionAdapterOfAppUsage.insert(appUsages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement from acquire() is handed back after __db.endTransaction() even if the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppUsage> getAll() {
    final String _sql = "SELECT * FROM AppUsage";
    // There are no bind arguments; release() returns the pooled query in finally, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfUsageTime = _cursor.getColumnIndexOrThrow("usage_time");
      // Presized to the row count; an empty table gives an empty list.
      final List<AppUsage> _result = new ArrayList<AppUsage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsage _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item = new AppUsage(_tmpPackageName,_tmpUsageTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
