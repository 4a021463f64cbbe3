/*
 * Keeps LocationRecord entries (latitude, longitude and a timestamp string) in the Location table
 * and reads them all back. insert lets SQLite choose the id when a record's id is 0. getAll
 * rebuilds each record from its coordinates and timestamp, then copies the stored id onto it with
 * setId. deleteAll empties the table with a shared statement.
 */
package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.LocationRecord;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Location rows are keyed by the numeric id. Writes run between __db.beginTransaction() and __db.endTransaction(), and
 * __db.setTransactionSuccessful() is skipped if the adapter throws.
 */
@SuppressWarnings("unchecked")
public class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocationRecord;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationRecord = new EntityInsertionAdapter<LocationRecord>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `Location`(`id`,`latitude`,`longitude`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, LocationRecord value) {
        // For example, id 0 goes in as NULL and SQLite picks the next row id, while id 7 goes in
        // as 7 and aborts if 7 is already taken. The assigned id is not written back to the passed
        // record.
        statement.bindLong(1, value.getId());
        // Coordinates are bound as doubles and read back with getDouble, so they keep full double
        // precision.
        statement.bindDouble(2, value.getLat());
        statement.bindDouble(3, value.getLng());
        // A null timestamp is stored as SQL NULL.
        if (value.getTimeStamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfLocationRecord = new EntityDeletionOrUpdateAdapter<LocationRecord>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row; the record's other fields are ignored.
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, LocationRecord value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase location names the same table as `Location`, since SQLite table names ignore
        // case.
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationRecord... records) {
    __db.beginTransaction();
    try {
      // With OR ABORT, an id that already exists throws here, and the whole array rolls back.
      __insertionAdapterOfLocationRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement from acquire() is handed back after __db.endTransaction(), on success or failure.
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
  public List<LocationRecord> getAll() {
    final String _sql = "SELECT * FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      // Presized to the row count; an empty table gives an empty list.
      final List<LocationRecord> _result = new ArrayList<LocationRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationRecord _item;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        // The constructor takes no id, so the id is read separately and set afterwards; each
        // returned record carries the row id SQLite stored.
        _item = new LocationRecord(_tmpLat,_tmpLng,_tmpTimeStamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
