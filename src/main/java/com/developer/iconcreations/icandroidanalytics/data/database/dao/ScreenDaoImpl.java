/*
 * Keeps view counts as NameRecord rows in the Screen table, matched by the name column for lookup
 * and update. The constructor builds the write adapters and a shared delete statement, and each
 * write runs inside a transaction. Reads acquire a pooled RoomSQLiteQuery, turn cursor rows into
 * new NameRecord objects, and close the cursor and release the query in finally. findByName
 * returns null for an unknown name, and update on a name with no row changes nothing, so the
 * caller has to choose between insert and update.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.NameRecord;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs its adapter between __db.beginTransaction() and __db.endTransaction(); __db.setTransactionSuccessful() is reached only if the
 * adapter returned normally.
 */
@SuppressWarnings("unchecked")
public class ScreenDaoImpl implements ScreenDao {
  /**
   * Every adapter, statement and query here runs against this one database and shares its
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNameRecord;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNameRecord;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNameRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScreenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNameRecord = new EntityInsertionAdapter<NameRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint throws, setTransactionSuccessful is skipped,
        // and the whole array rolls back.
        return "INSERT OR ABORT INTO `Screen`(`name`,`view_count`) VALUES (?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, NameRecord value) {
        // A null name is stored as SQL NULL instead of being passed to bindString.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        // view_count is bound as an integer and read back with getInt.
        statement.bindLong(2, value.getViewCount());
      }
    };
    this.__deletionAdapterOfNameRecord = new EntityDeletionOrUpdateAdapter<NameRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Screen` WHERE `name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, NameRecord value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfNameRecord = new EntityDeletionOrUpdateAdapter<NameRecord>(__db) {
      @Override
      public String createQuery() {
        // The name is both written and matched, so only view_count effectively changes; a name
        // with no row changes zero rows and raises no error.
        return "UPDATE OR ABORT `Screen` SET `name` = ?,`view_count` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, NameRecord value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getViewCount());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase screen is the same table as Screen, since SQLite table names ignore case.
        final String _query = "DELETE FROM screen";
        return _query;
      }
    };
  }

  @Override
  public void insert(NameRecord... records) {
    __db.beginTransaction();
    try {
      // Each record is bound and executed in turn; an empty array inserts nothing and still
      // commits.
      __insertionAdapterOfNameRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NameRecord... records) {
    __db.beginTransaction();
    try {
      // Each record gets its own UPDATE inside this one transaction, so a failure on any record
      // also undoes the earlier updates in the array.
      __updateAdapterOfNameRecord.handleMultiple(records);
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
  public List<NameRecord> getAll() {
    final String _sql = "SELECT * FROM Screen";
    // There are no bind arguments; release() returns the pooled query in finally, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<NameRecord> _result = new ArrayList<NameRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NameRecord _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _item = new NameRecord(_tmpName,_tmpViewCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NameRecord findByName(String name) {
    // LIMIT 1 returns at most one row, so the cursor either has a first row or is empty.
    final String _sql = "SELECT * from Screen where name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` is never true in SQL, so a null lookup returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
      final NameRecord _result;
      // moveToFirst returns false on an empty cursor; that not-found case yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _result = new NameRecord(_tmpName,_tmpViewCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
