/*
 * The constructor builds each adapter and the shared delete statement once, and every call reuses
 * them. Inserts use INSERT OR ABORT, so inserting a (name, value) pair that already exists fails.
 * ICAnalytics.trackValueEvent avoids that by calling findByKeys first and choosing update for a
 * known pair. Reads acquire a pooled RoomSQLiteQuery and release it in finally after closing the
 * cursor, so an exception while reading rows still returns both.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.ValueAction;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * SettingDao on table ValueAction, keyed by the (name, value) pair. Each write runs its adapter
 * between __db.beginTransaction() and __db.endTransaction().
 */
@SuppressWarnings("unchecked")
public class ValueActionDaoImpl implements SettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfValueAction;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfValueAction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ValueActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValueAction = new EntityInsertionAdapter<ValueAction>(__db) {
      @Override
      public String createQuery() {
        // The placeholders follow the column order that bind() fills: name, value, count.
        return "INSERT OR ABORT INTO `ValueAction`(`name`,`value`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, ValueAction value) {
        statement.bindString(1, value.getName());
        statement.bindString(2, value.getValue());
        statement.bindLong(3, value.getCount());
      }
    };
    this.__updateAdapterOfValueAction = new EntityDeletionOrUpdateAdapter<ValueAction>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites name and value with the same values as WHERE, so only count changes; the
        // five placeholders are bound in that order below.
        return "UPDATE OR ABORT `ValueAction` SET `name` = ?,`value` = ?,`count` = ? WHERE `name` = ? AND `value` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, ValueAction value) {
        statement.bindString(1, value.getName());
        statement.bindString(2, value.getValue());
        statement.bindLong(3, value.getCount());
        statement.bindString(4, value.getName());
        statement.bindString(5, value.getValue());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `ValueAction`";
        return _query;
      }
    };
  }

  @Override
  public void insert(ValueAction... record) {
    // Every row of the varargs call is written in one transaction. If one row fails,
    // endTransaction runs without setTransactionSuccessful and rolls back the rest.
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueAction.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ValueAction... record) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per row and matches each row by its own pair.
      __updateAdapterOfValueAction.handleMultiple(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is acquired before the transaction and released in finally after it
    // ends, so it goes back to the pool even on failure.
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
  public List<ValueAction> getAll() {
    final String _sql = "SELECT * FROM `ValueAction`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // Presized from the row count; each row becomes a new ValueAction.
      final List<ValueAction> _result = new ArrayList<ValueAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new ValueAction(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfValue), _cursor.getInt(_cursorIndexOfCount)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * group is the event name (column name), name the value tracked with it (column value). Null
   * when no row has that pair.
   */
  @Override
  public ValueAction findByKeys(String group, String name) {
    // The pair is the primary key, so at most one row can match and LIMIT 1 leaves the result
    // unchanged.
    final String _sql = "SELECT * FROM `ValueAction` WHERE `name` = ? AND `value` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null key binds NULL, and name = NULL is never true in SQL, so such a lookup returns null.
    if (group == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, group);
    }
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // moveToFirst() is false for an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        return new ValueAction(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfValue), _cursor.getInt(_cursorIndexOfCount));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
