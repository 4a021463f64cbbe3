/*
 * Reads and writes ActionRecord rows in the Action table through the RoomDatabase passed to the
 * constructor. The constructor builds one adapter or shared statement for each kind of write;
 * insert, update and deleteAll each run theirs inside a transaction. getAll and findByName acquire
 * a pooled RoomSQLiteQuery, turn cursor rows into new ActionRecord objects, and close the cursor
 * and release the query in finally. Rows are matched by the name column, so a record's name is
 * what update and findByName use to find its row.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.ActionRecord;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method runs its adapter between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only if
 * the adapter returned without throwing, and __db.endTransaction() runs in every case.
 */
@SuppressWarnings("unchecked")
public class ActionDaoImpl implements ActionDao {
  /**
   * Every adapter, statement and query in this class goes through this one database, so all of
   * them share its transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfActionRecord;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfActionRecord;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfActionRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionRecord = new EntityInsertionAdapter<ActionRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint makes SQLite throw, so insert never reaches
        // setTransactionSuccessful and rows already written from the same array are rolled back.
        return "INSERT OR ABORT INTO `Action`(`name`,`action_count`) VALUES (?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, ActionRecord value) {
        // A null action name is stored as SQL NULL instead of being passed to bindString.
        if (value.getActionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActionName());
        }
        statement.bindLong(2, value.getActionCount());
      }
    };
    this.__deletionAdapterOfActionRecord = new EntityDeletionOrUpdateAdapter<ActionRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Action` WHERE `name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, ActionRecord value) {
        if (value.getActionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActionName());
        }
      }
    };
    this.__updateAdapterOfActionRecord = new EntityDeletionOrUpdateAdapter<ActionRecord>(__db) {
      @Override
      public String createQuery() {
        // The name is both the new value and the WHERE match, so only action_count can really
        // change; a record whose name has no row changes zero rows and raises no error.
        return "UPDATE OR ABORT `Action` SET `name` = ?,`action_count` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, ActionRecord value) {
        if (value.getActionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActionName());
        }
        statement.bindLong(2, value.getActionCount());
        if (value.getActionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Action`";
        return _query;
      }
    };
  }

  @Override
  public void insert(ActionRecord... records) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes each record in turn within this single transaction; an
      // empty array inserts nothing and the empty transaction commits.
      __insertionAdapterOfActionRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ActionRecord... records) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per record; if the same name appears twice, the later record's count
      // is the one left in the row.
      __updateAdapterOfActionRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement taken from acquire() is handed back after __db.endTransaction(), whether or not the delete threw.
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
  public List<ActionRecord> getAll() {
    final String _sql = "SELECT * FROM `Action`";
    // There are no bind arguments; the pooled query object goes back to Room through release() in
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; if a column is missing,
      // getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActionCount = _cursor.getColumnIndexOrThrow("action_count");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<ActionRecord> _result = new ArrayList<ActionRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActionRecord _item;
        final String _tmpActionName;
        _tmpActionName = _cursor.getString(_cursorIndexOfName);
        final int _tmpActionCount;
        _tmpActionCount = _cursor.getInt(_cursorIndexOfActionCount);
        _item = new ActionRecord(_tmpActionName,_tmpActionCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActionRecord findByName(String name) {
    // LIMIT 1 keeps at most one row, so the cursor either has a first row or is empty.
    final String _sql = "SELECT * from `Action` where `name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` is never true in SQL, so a null lookup finds
    // nothing and returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActionCount = _cursor.getColumnIndexOrThrow("action_count");
      final ActionRecord _result;
      // moveToFirst returns false on an empty cursor, which is the not-found case.
      if(_cursor.moveToFirst()) {
        final String _tmpActionName;
        _tmpActionName = _cursor.getString(_cursorIndexOfName);
        final int _tmpActionCount;
        _tmpActionCount = _cursor.getInt(_cursorIndexOfActionCount);
        _result = new ActionRecord(_tmpActionName,_tmpActionCount);
      } else {
        // Callers must handle null when no row carries this name.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
