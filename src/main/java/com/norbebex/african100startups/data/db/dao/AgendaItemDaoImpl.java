/*
 * Writes go through an insertion adapter and a shared UPDATE statement, each inside its own
 * transaction, while observeAll wraps one SELECT in a ComputableLiveData. That LiveData registers
 * a table observer on its first computation and reruns the query each time the AgendaItemDb table
 * is reported changed. As a result, changes made by insertAll or setAddedToCalendar reach
 * observers without a new request. Every column is bound and read as text, with null handled on
 * both sides.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.model.DatedSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the AgendaItemDb table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class AgendaItemDaoImpl implements AgendaItemDao {
    private final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    private final android.arch.persistence.room.SharedSQLiteStatement updateStatement;

    public AgendaItemDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<DatedSession>(database) {
            @Override
            public String createQuery() {
                // bind() fills the eight placeholders in this column order. OR REPLACE makes a row
                // that clashes on a unique key replace the stored one rather than fail.
                return "INSERT OR REPLACE INTO `AgendaItemDb`(`dayId`,`id`,`title`,`timeFrom`,`timeTo`,`trackId`,`addedToCalender`,`date`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DatedSession value) {
                // Each getter is checked because bindString does not accept null; a null field is
                // stored as NULL.
                if (value.getDayId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDayId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getTimeFrom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimeFrom());
                }
                if (value.getTimeTo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTimeTo());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTrackId());
                }
                if (value.getAddedToCalendar() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAddedToCalendar());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDate());
                }
            }
        };
        // Compiled once and reused by every setAddedToCalendar call through acquire() and
        // release().
        this.updateStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The flag is placeholder 1 and the id placeholder 2.
                return "UPDATE AgendaItemDb SET addedToCalender = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<DatedSession> items) {
        // The whole list is written in one transaction, so a failing row rolls back every row of
        // the call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void setAddedToCalendar(String id, String flag) {
        // Released in finally after endTransaction, so the statement returns to the pool even when
        // the update throws.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        this.database.beginTransaction();
        try {
            if (flag == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, flag);
            }
            // A null id binds NULL, and id = NULL matches no row, so nothing changes.
            if (id == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, id);
            }
            // The number of changed rows is ignored, so an unknown id goes unreported.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<DatedSession>> observeAll() {
        // Acquired once per LiveData and reused by each computation; it is released only in
        // finalize().
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM AgendaItemDb", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<DatedSession>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<DatedSession> compute() {
                // The observer is created and registered on the first computation only. The
                // tracker holds it weakly, so this field's reference keeps it alive for as long as
                // the LiveData lives.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("AgendaItemDb") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() marks the data stale, and ComputableLiveData then runs
                            // compute() again to post a new list.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    // Indexes are looked up by name on each computation, so the result does not
                    // depend on the table's column order.
                    final int _cursorIndexOf0 = _cursor.getColumnIndexOrThrow("dayId");
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOf2 = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOf3 = _cursor.getColumnIndexOrThrow("timeFrom");
                    final int _cursorIndexOf4 = _cursor.getColumnIndexOrThrow("timeTo");
                    final int _cursorIndexOf5 = _cursor.getColumnIndexOrThrow("trackId");
                    final int _cursorIndexOf6 = _cursor.getColumnIndexOrThrow("addedToCalender");
                    final int _cursorIndexOf7 = _cursor.getColumnIndexOrThrow("date");
                    final List<DatedSession> _result = new ArrayList<DatedSession>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The array slots follow the DatedSession constructor's parameter order;
                        // swapping two assignments would put text into the wrong field without any
                        // error.
                        final String[] _tmp = new String[8];
                        _tmp[0] = _cursor.getString(_cursorIndexOf0);
                        _tmp[1] = _cursor.getString(_cursorIndexOf1);
                        _tmp[2] = _cursor.getString(_cursorIndexOf2);
                        _tmp[3] = _cursor.getString(_cursorIndexOf3);
                        _tmp[4] = _cursor.getString(_cursorIndexOf4);
                        _tmp[5] = _cursor.getString(_cursorIndexOf5);
                        _tmp[6] = _cursor.getString(_cursorIndexOf6);
                        _tmp[7] = _cursor.getString(_cursorIndexOf7);
                        final DatedSession _item = new DatedSession(_tmp[0], _tmp[1], _tmp[2], _tmp[3], _tmp[4], _tmp[5], _tmp[6], _tmp[7]);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query statement stays acquired for later
                    // computations.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to the pool when this object is garbage collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
