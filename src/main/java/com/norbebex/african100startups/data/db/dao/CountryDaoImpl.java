/*
 * Country rows map to Member objects through the columns id, country_name and country_image_file.
 * Inserts run in one transaction per list. observeAll returns LiveData whose observer is attached
 * on its first computation and reruns the query whenever the Country table changes. Nulls are
 * written as SQL NULL and read back as null.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.model.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the Country table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class CountryDaoImpl implements CountryDao {
    private final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    public CountryDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Member>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key clashes with a stored one replace that row
                // instead of failing the batch.
                return "INSERT OR REPLACE INTO `Country`(`id`,`country_name`,`country_image_file`) VALUES (?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Member value) {
                // bindString does not accept null, so each field is checked and a null field is
                // stored as NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
            }
        };
    }

    @Override
    public void insertAll(List<Member> items) {
        // One transaction covers the whole list, so a failure rolls back every row of the call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Member>> observeAll() {
        // One pooled statement per LiveData, reused by every computation and released in
        // finalize().
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM Country", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<Member>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Member> compute() {
                // Registered once. The tracker keeps only a weak reference, so this field keeps
                // the observer alive along with the LiveData, and each change to Country triggers
                // a new computation.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("Country") {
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
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("country_name");
                    final int _cursorIndexOf2 = _cursor.getColumnIndexOrThrow("country_image_file");
                    final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Member is filled through setters from the three columns; their names
                        // differ from the field names, so these index lookups set the mapping.
                        final Member _item = new Member();
                        _item.setId(_cursor.getString(_cursorIndexOf0));
                        _item.setName(_cursor.getString(_cursorIndexOf1));
                        _item.setImage(_cursor.getString(_cursorIndexOf2));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor each time leaves the statement ready for the next
                    // computation.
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
