package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.ActionRecord;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method runs its adapter between __db.g() and __db.h(). __db.i() is reached only if
 * the adapter returned without throwing, and __db.h() runs in every case.
 */
@SuppressWarnings("unchecked")
public class ActionDaoImpl implements ActionDao {
  private final f_2 __db;

  private final c_2 __insertionAdapterOfActionRecord;

  private final b_2 __deletionAdapterOfActionRecord;

  private final b_2 __updateAdapterOfActionRecord;

  private final j __preparedStmtOfDeleteAll;

  public ActionDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionRecord = new c_2<ActionRecord>(__db) {
      @Override
      public String a() {
        // On a constraint conflict, OR ABORT fails this insert rather than overwriting the stored
        // row.
        return "INSERT OR ABORT INTO `Action`(`name`,`action_count`) VALUES (?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, ActionRecord value) {
        if (value.getActionName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getActionName());
        }
        statement.a(2, value.getActionCount());
      }
    };
    this.__deletionAdapterOfActionRecord = new b_2<ActionRecord>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `Action` WHERE `name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, ActionRecord value) {
        if (value.getActionName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getActionName());
        }
      }
    };
    this.__updateAdapterOfActionRecord = new b_2<ActionRecord>(__db) {
      @Override
      public String a() {
        // The record's name fills both the SET and WHERE slots, so this never renames a row; it
        // only rewrites action_count. A record whose name matches no row changes nothing.
        return "UPDATE OR ABORT `Action` SET `name` = ?,`action_count` = ? WHERE `name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, ActionRecord value) {
        if (value.getActionName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getActionName());
        }
        statement.a(2, value.getActionCount());
        if (value.getActionName() == null) {
          statement.a(3);
        } else {
          statement.a(3, value.getActionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM `Action`";
        return _query;
      }
    };
  }

  @Override
  public void insert(ActionRecord... records) {
    __db.g();
    try {
      __insertionAdapterOfActionRecord.a(records);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(ActionRecord... records) {
    __db.g();
    try {
      __updateAdapterOfActionRecord.a(records);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    // The statement taken from c() is handed back after __db.h(), whether or not the delete threw.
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
  public List<ActionRecord> getAll() {
    final String _sql = "SELECT * FROM `Action`";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the column.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActionCount = _cursor.getColumnIndexOrThrow("action_count");
      // The list is sized from the row count. An empty table yields an empty list, never null.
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
      // Closed in finally so the cursor is released even if reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public ActionRecord findByName(String name) {
    // LIMIT 1 returns only the first row if several share the name.
    final String _sql = "SELECT * from `Action` where `name` = ? LIMIT 1";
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
      final int _cursorIndexOfActionCount = _cursor.getColumnIndexOrThrow("action_count");
      final ActionRecord _result;
      if(_cursor.moveToFirst()) {
        final String _tmpActionName;
        _tmpActionName = _cursor.getString(_cursorIndexOfName);
        final int _tmpActionCount;
        _tmpActionCount = _cursor.getInt(_cursorIndexOfActionCount);
        _result = new ActionRecord(_tmpActionName,_tmpActionCount);
      } else {
        // No matching row yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
