package com.developer.iconcreations.icandroidanalytics.data.database.dao;

import com.developer.iconcreations.icandroidanalytics.model.AppUsage;

import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only insert, deleteAll and getAll are exposed; writes run between __db.g() and __db.h(), with
 * __db.i() reached only when the adapter call returns normally.
 */
@SuppressWarnings("unchecked")
public class AppUsageDaoImpl implements AppUsageDao {
  private final f_2 __db;

  private final c_2 __insertionAdapterOfAppUsage;

  private final b_2 __deletionAdapterOfAppUsage;

  private final b_2 __updateAdapterOfAppUsage;

  private final j __preparedStmtOfDeleteAll;

  public AppUsageDaoImpl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUsage = new c_2<AppUsage>(__db) {
      @Override
      public String a() {
        // OR REPLACE removes the row that conflicts and inserts the new one. A repeated package
        // then keeps only the latest usage_time, not a sum.
        return "INSERT OR REPLACE INTO `AppUsage`(`package_name`,`usage_time`) VALUES (?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getPackageName());
        }
        statement.a(2, value.getUsageTime());
      }
    };
    this.__deletionAdapterOfAppUsage = new b_2<AppUsage>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `AppUsage` WHERE `package_name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getPackageName());
        }
      }
    };
    this.__updateAdapterOfAppUsage = new b_2<AppUsage>(__db) {
      @Override
      public String a() {
        return "UPDATE OR ABORT `AppUsage` SET `package_name` = ?,`usage_time` = ? WHERE `package_name` = ?";
      }

      @Override
      public void a(android.arch.b.a.f_2 statement, AppUsage value) {
        if (value.getPackageName() == null) {
          statement.a(1);
        } else {
          statement.a(1, value.getPackageName());
        }
        statement.a(2, value.getUsageTime());
        if (value.getPackageName() == null) {
          statement.a(3);
        } else {
          statement.a(3, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        // SQLite table names ignore case, so appusage is the same table as `AppUsage`.
        final String _query = "DELETE FROM appusage";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppUsage... appUsages) {
    __db.g();
    try {
      __insertionAdapterOfAppUsage.a(appUsages);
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
  public List<AppUsage> getAll() {
    final String _sql = "SELECT * FROM AppUsage";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfUsageTime = _cursor.getColumnIndexOrThrow("usage_time");
      // The list is presized from the row count. No rows gives an empty list, never null.
      final List<AppUsage> _result = new ArrayList<AppUsage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsage _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final long _tmpUsageTime;
        // getLong keeps the full 64-bit value of usage_time.
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item = new AppUsage(_tmpPackageName,_tmpUsageTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even when a read throws.
      _cursor.close();
      _statement.b();
    }
  }
}
