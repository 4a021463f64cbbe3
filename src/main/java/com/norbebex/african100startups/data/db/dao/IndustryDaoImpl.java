/*
 * Saves Interest objects as rows of the Industry table and exposes the full table as LiveData. The
 * insertion adapter writes each Interest's title into the industry_name column, and the reader
 * maps that column back onto the title, so both directions must change together if the column is
 * renamed. Writes are batched in one transaction, and reads run again once the table observer
 * fires.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.model.Interest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the Industry table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class IndustryDaoImpl implements IndustryDao {
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * Shared by all insertAll calls; its statement text and binding order fix placeholder 1 as id
     * and placeholder 2 as title.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    public IndustryDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Interest>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Industry`(`id`,`industry_name`) VALUES (?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Interest value) {
                // Null values are bound as SQL NULL explicitly instead of going through
                // bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
            }
        };
    }

    @Override
    public void insertAll(List<Interest> items) {
        // One transaction per call: an exception from any row skips setTransactionSuccessful, so
        // endTransaction discards every row of this batch.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Interest>> observeAll() {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM Industry", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<Interest>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Interest> compute() {
                // The null check limits observer registration to the first compute; holding the
                // observer in the field stops the weakly held observer from being collected early.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("Industry") {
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
                    // Throws if the column is missing; the finally block still closes the cursor.
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("industry_name");
                    final List<Interest> _result = new ArrayList<Interest>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each row gets a fresh Interest filled through setters; a NULL column
                        // comes back as a null field.
                        final Interest _item = new Interest();
                        _item.setId(_cursor.getString(_cursorIndexOf0));
                        _item.setTitle(_cursor.getString(_cursorIndexOf1));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
