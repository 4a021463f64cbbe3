package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.NameRecord;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs its adapter between __db.g() and __db.h(); __db.i() is reached only if the
 * adapter returned normally.
 */
@SuppressWarnings("unchecked")
public class ScreenDaoImpl implements ScreenDao {
  private final f_2 __db;

  private final c_2 __insertionAdapterOfNameRecord;

  private final b_2 __deletionAdapterOfNameRecord;

  private final b_2 __updateAdapterOfNameRecord;

  private final j __preparedStmtOfDeleteAll;

  public ScreenDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNameRecord = new c_2<NameRecord>(__db) {
      @Override
      public String a() {
        // On a constraint conflict, OR ABORT fails the insert instead of replacing the stored
        // view_count.
        return "INSERT OR ABORT INTO `Screen`(`name`,`view_count`) VALUES (?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, NameRecord value) {
        if (value.getName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getName());
        }
        statement.a(2, value.getViewCount());
      }
    };
    this.__deletionAdapterOfNameRecord = new b_2<NameRecord>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `Screen` WHERE `name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, NameRecord value) {
        if (value.getName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfNameRecord = new b_2<NameRecord>(__db) {
      @Override
      public String a() {
        // The name fills both the SET and WHERE slots, so update never renames a row; it only
        // rewrites view_count. A name with no row changes nothing.
        return "UPDATE OR ABORT `Screen` SET `name` = ?,`view_count` = ? WHERE `name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, NameRecord value) {
        if (value.getName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getName());
        }
        statement.a(2, value.getViewCount());
        if (value.getName() == null) {
          statement.a(3);
        } else {
          statement.a(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        // SQLite table names ignore case, so screen is the same table as `Screen`.
        final String _query = "DELETE FROM screen";
        return _query;
      }
    };
  }

  @Override
  public void insert(NameRecord... records) {
    __db.g();
    try {
      __insertionAdapterOfNameRecord.a(records);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(NameRecord... records) {
    __db.g();
    try {
      __updateAdapterOfNameRecord.a(records);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    // The statement from c() is handed back after __db.h() even if the delete throws.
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
  public List<NameRecord> getAll() {
    final String _sql = "SELECT * FROM Screen";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
      // Presized from the row count. An empty table gives an empty list, never null.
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
      // Closed in finally so the cursor is released even if reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public NameRecord findByName(String name) {
    // Unquoted Screen and name name the same table and column as the quoted forms above. LIMIT 1
    // keeps only the first of any duplicate names.
    final String _sql = "SELECT * from Screen where name = ? LIMIT 1";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, name);
    }
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("view_count");
      final NameRecord _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        _result = new NameRecord(_tmpName,_tmpViewCount);
      } else {
        // No matching row yields null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
