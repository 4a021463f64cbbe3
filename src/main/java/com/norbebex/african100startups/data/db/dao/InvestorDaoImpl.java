/*
 * Persists investor Profile objects in the Investor table, reads them back as LiveData, and
 * updates a single investor's favourite value. Interest lists pass through one shared
 * IndustryConverters instance in both directions: they are turned into text before binding and
 * back into a list for each row read. insertAll and setFavourite each run in their own
 * transaction. A committed write to Investor invalidates the observer that observeAll registers,
 * so its LiveData recomputes the list.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.data.db.converter.IndustryConverters;
import com.norbebex.african100startups.model.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the Investor table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class InvestorDaoImpl implements InvestorDao {
    private final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    /**
     * One converter serves both the insert binding and the row reader, so stored text and parsed
     * lists use the same format.
     */
    private final IndustryConverters converter = new IndustryConverters();

    /**
     * A compiled statement shared between calls; acquire hands it out, and release must follow so
     * the next caller can reuse it.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement updateStatement;

    public InvestorDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // Nine placeholders, bound in column order by bind below; adding a column means
                // changing both the column list and the bind indexes.
                return "INSERT OR REPLACE INTO `Investor`(`id`,`name`,`title`,`image`,`email`,`bio`,`countryId`,`interestList`,`favourite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Profile value) {
                // Each nullable string field is bound as SQL NULL when absent and is never passed
                // as null to bindString.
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
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmail());
                }
                if (value.getBio() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBio());
                }
                if (value.getCountryId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountryId());
                }
                // The interest list is turned into text first; only the converter's output decides
                // whether placeholder 8 gets NULL.
                final String _tmp8 = converter.listToString(value.getInterests());
                if (_tmp8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp8);
                }
                if (value.getFavourite() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFavourite());
                }
            }
        };
        this.updateStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The flag is placeholder 1 and the id placeholder 2.
                return "UPDATE Investor SET favourite = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insertAll(List<Profile> items) {
        this.database.beginTransaction();
        try {
            // All profiles commit together: a failure on any row leaves setTransactionSuccessful
            // uncalled, and endTransaction rolls back the batch. Existing rows with a clashing key
            // are replaced, not duplicated.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void setFavourite(String id, String flag) {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the update throws.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        this.database.beginTransaction();
        try {
            if (flag == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, flag);
            }
            // A null id binds NULL, and because NULL = NULL is not true in SQL, the WHERE clause
            // matches no row and nothing changes.
            if (id == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, id);
            }
            // The count of changed rows is not used; an id absent from the table updates zero rows
            // without an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Profile>> observeAll() {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM Investor", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<Profile>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Profile> compute() {
                // Registered on the first compute only; the field holds the strong reference the
                // weak registration relies on, and invalidate asks for a fresh compute.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("Investor") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs on the database passed to the constructor; the cursor is closed in finally
                // even if a column lookup throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOf0 = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOf2 = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOf3 = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOf4 = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOf5 = _cursor.getColumnIndexOrThrow("bio");
                    final int _cursorIndexOf6 = _cursor.getColumnIndexOrThrow("countryId");
                    final int _cursorIndexOf7 = _cursor.getColumnIndexOrThrow("interestList");
                    final int _cursorIndexOf8 = _cursor.getColumnIndexOrThrow("favourite");
                    // Capacity equals the row count, so five investors give an ArrayList of
                    // capacity 5; an empty table gives an empty list.
                    final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Profile _item = new Profile();
                        _item.setId(_cursor.getString(_cursorIndexOf0));
                        _item.setName(_cursor.getString(_cursorIndexOf1));
                        _item.setTitle(_cursor.getString(_cursorIndexOf2));
                        _item.setImage(_cursor.getString(_cursorIndexOf3));
                        _item.setEmail(_cursor.getString(_cursorIndexOf4));
                        _item.setBio(_cursor.getString(_cursorIndexOf5));
                        _item.setCountryId(_cursor.getString(_cursorIndexOf6));
                        // The stored text is parsed back into a list by the same converter that
                        // wrote it.
                        _item.setInterests(converter.stringToList(_cursor.getString(_cursorIndexOf7)));
                        _item.setFavourite(_cursor.getString(_cursorIndexOf8));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object when this LiveData wrapper is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
