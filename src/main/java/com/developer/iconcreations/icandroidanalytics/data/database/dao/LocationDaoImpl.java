package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.LocationRecord;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Location rows are keyed by the numeric id. Writes run between __db.g() and __db.h(), and
 * __db.i() is skipped if the adapter throws.
 */
@SuppressWarnings("unchecked")
public class LocationDaoImpl implements LocationDao {
  private final f_2 __db;

  private final c_2 __insertionAdapterOfLocationRecord;

  private final b_2 __deletionAdapterOfLocationRecord;

  private final j __preparedStmtOfDeleteAll;

  public LocationDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationRecord = new c_2<LocationRecord>(__db) {
      @Override
      public String a() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `Location`(`id`,`latitude`,`longitude`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, LocationRecord value) {
        statement.a(1, value.getId());
        statement.a(2, value.getLat());
        statement.a(3, value.getLng());
        if (value.getTimeStamp() == null) {
          statement.a(4);
        } else {
          statement.a(4, value.getTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfLocationRecord = new b_2<LocationRecord>(__db) {
      @Override
      public String a() {
        // Deletion matches on id alone, so the record needs the id read back from the table.
        return "DELETE FROM `Location` WHERE `id` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, LocationRecord value) {
        statement.a(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        // SQLite table names ignore case, so location is the same table as `Location`.
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationRecord... records) {
    __db.g();
    try {
      __insertionAdapterOfLocationRecord.a(records);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    // The statement from c() is handed back after __db.h(), on success or failure.
    final android.arch.b.a.f_2 _stmt = __preparedStmtOfDeleteAll.c();
    __db.g();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public List<LocationRecord> getAll() {
    final String _sql = "SELECT * FROM location";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      // Sized from the row count. An empty table yields an empty list.
      final List<LocationRecord> _result = new ArrayList<LocationRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationRecord _item;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        // The constructor takes no id, so the stored row id is set afterwards.
        _item = new LocationRecord(_tmpLat,_tmpLng,_tmpTimeStamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even if a read throws.
      _cursor.close();
      _statement.b();
    }
  }
}
