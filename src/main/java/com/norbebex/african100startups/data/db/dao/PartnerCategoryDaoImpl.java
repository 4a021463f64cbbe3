/*
 * Keeps CompanyCategory objects in the PartnerCategory table and serves the whole table as
 * LiveData. Each category's name goes into the title column. Its company list is flattened to text
 * by a SocialLinkConverters instance, which also rebuilds the list when rows are read. Rows are
 * written in one transaction per batch and rebuilt through the three-argument CompanyCategory
 * constructor.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.data.db.converter.SocialLinkConverters;
import com.norbebex.african100startups.model.company.CompanyCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the PartnerCategory table: rows are written with INSERT OR REPLACE and read back through a
 * SELECT * query whose LiveData is computed again whenever the table changes.
 */
public class PartnerCategoryDaoImpl implements PartnerCategoryDao {
    private final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Shared by the binder and the reader, so the text written to partnerList is parsed by the
     * same instance that produced it.
     */
    private final SocialLinkConverters converter = new SocialLinkConverters();

    public PartnerCategoryDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CompanyCategory>(database) {
            @Override
            public String createQuery() {
                // Three placeholders, matched by index in bind: id, then title, then partnerList.
                return "INSERT OR REPLACE INTO `PartnerCategory`(`id`,`title`,`partnerList`) VALUES (?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CompanyCategory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // getCategoryName feeds the title column; the reader passes that column back as
                // the constructor's second argument.
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                // The company list is converted before binding; placeholder 3 gets NULL only when
                // the converter returns null.
                final String _tmp3 = converter.listToString(value.getCompanies());
                if (_tmp3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp3);
                }
            }
        };
    }

    @Override
    public void insertAll(List<CompanyCategory> items) {
        // A failing insert skips setTransactionSuccessful, so endTransaction rolls back every
        // category in this call; duplicate keys overwrite earlier rows.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<CompanyCategory>> observeAll() {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM PartnerCategory", 0);
        return new android.arch.lifecycle.ComputableLiveData<List<CompanyCategory>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<CompanyCategory> compute() {
                // On the first compute only, the observer is created and registered; the field
                // keeps it reachable despite the weak registration.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("PartnerCategory") {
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
                    final int _cursorIndexOf1 = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOf2 = _cursor.getColumnIndexOrThrow("partnerList");
                    // Sized to the row count, so four categories give capacity 4; an empty table
                    // returns an empty list.
                    final List<CompanyCategory> _result = new ArrayList<CompanyCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String[] _tmp = new String[3];
                        _tmp[0] = _cursor.getString(_cursorIndexOf0);
                        _tmp[1] = _cursor.getString(_cursorIndexOf1);
                        _tmp[2] = _cursor.getString(_cursorIndexOf2);
                        // The three values are read into the array first, then passed to the
                        // constructor in id, title, company-list order.
                        final CompanyCategory _item = new CompanyCategory(_tmp[0], _tmp[1], converter.stringToList(_tmp[2]));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in every case, including when a column lookup throws for a missing
                    // column.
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
