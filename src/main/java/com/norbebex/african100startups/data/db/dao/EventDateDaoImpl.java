/*
 * Stores lists of Day objects in the EventDate table and reads them back as LiveData. insertAll
 * pushes the whole list through one insertion adapter inside a single transaction. observeAll
 * wraps a pooled query in a lazily computed LiveData, which registers a table observer on its
 * first computation and turns each row into a Day through the two-argument constructor.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.model.Day;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the EventDate table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class EventDateDaoImpl implements EventDateDao {
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * Created once and reused by every insertAll call, binding one Day per execution of the
     * insert.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    public EventDateDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Day>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EventDate`(`id`,`date`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Day value) {
                // A null field is bound as SQL NULL rather than passed to bindString; the date in
                // placeholder 2 follows the same rule.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
            }
        };
    }

    @Override
    public void insertAll(List<Day> items) {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole list; an empty list commits no rows.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Day>> observeAll() {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM EventDate", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<Day>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Day> compute() {
                // Registered on the first compute only, so later computes skip this block; the
                // field keeps the strong reference that the weak registration needs.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("EventDate") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOf0 = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("date");
                    // Sized from the row count, so three rows give capacity 3; an empty table
                    // returns an empty list, never null.
                    final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String[] _tmp = new String[2];
                        _tmp[0] = _cursor.getString(_cursorIndexOf0);
                        _tmp[1] = _cursor.getString(_cursorIndexOf1);
                        final Day _item = new Day(_tmp[0], _tmp[1]);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query object back once the LiveData wrapper is collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
