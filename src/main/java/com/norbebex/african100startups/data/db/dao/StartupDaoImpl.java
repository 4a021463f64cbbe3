/*
 * Reads and writes the Startup table in the manner of Room. The constructor builds two reusable
 * statements from the given database: an insertion adapter that maps each Startup field to one of
 * thirteen columns, and a shared UPDATE for the favourite column. insertStartups and
 * updateFavourite each run inside their own transaction. getStartups returns LiveData whose
 * compute step reruns the full SELECT whenever Room reports that the Startup table changed.
 * Industry is the only field not stored as a plain string: it passes through IndustryConverters as
 * JSON on both write and read.
 */
package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.norbebex.african100startups.data.db.converter.IndustryConverters;
import com.norbebex.african100startups.model.Startup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StartupDaoImpl implements StartupDao {
    /**
     * Source of transactions, queries and the invalidation tracker that getStartups uses.
     */
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * Compiled INSERT OR REPLACE for Startup rows; insertStartups is its only caller here.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Converter for the industry column; it holds no state, so one instance serves every bind and
     * every read.
     */
    private final IndustryConverters converter = new IndustryConverters();

    /**
     * UPDATE statement reused across updateFavourite calls through acquire and release.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement favouriteUpdateStatement;

    public StartupDaoImpl(android.arch.persistence.room.RoomDatabase database){
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Startup>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter indexes used by bind: id is 1,
                // favourite is 9, industry is 10 and website is 13. A row whose id already exists
                // is replaced rather than duplicated.
                return "INSERT OR REPLACE INTO `Startup`(`id`,`name`,`cover`,`image`,`email`,`bio`,`countryId`,`rate`,`favourite`,`industry`,`facebook`,`twitter`,`website`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each getter that returns null is bound with bindNull instead of bindString, because
            // Android's bindString rejects a null value.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Startup value) {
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

                if (value.getCover() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCover());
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

                if (value.getRate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRate());
                }

                if (value.getFavourite() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFavourite());
                }

                // The Interest is written as a JSON string. A null industry makes objectToString
                // return null, so the column is NULL, and stringToObject turns that back into null
                // on read.
                String _tmp = converter.objectToString(value.getIndustry());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }

                if (value.getStartupFacebook() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStartupFacebook());
                }

                if (value.getStartupTwitter() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStartupTwitter());
                }

                if (value.getStartupWebsite() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStartupWebsite());
                }
            }
        };
        // Parameter 1 is the new favourite value and parameter 2 is the id, matching the bind
        // order in updateFavourite.
        this.favouriteUpdateStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "UPDATE Startup SET favourite = ? WHERE id = ?";
                return _query;
            }
        };

    }

    @Override
    public void insertStartups(List<Startup> startups) {
        // setTransactionSuccessful() comes after the insert inside try, and endTransaction() is in finally. endTransaction() always runs, while setTransactionSuccessful()
        // is skipped if any row throws.
        this.database.beginTransaction();
        try {
            // Every row goes through the same compiled statement. If any row throws,
            // setTransactionSuccessful is skipped, so endTransaction rolls back the whole list. An
            // empty list inserts nothing and commits.
            this.insertionAdapter.insert(startups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateFavourite(String startupId, String fav) {
        // _stmt is taken before the try and handed back through release(_stmt) in finally, after endTransaction(), so
        // it is returned even when the update throws.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.favouriteUpdateStatement.acquire();
        this.database.beginTransaction();
        try {
            // fav binds to parameter 1 and startupId to parameter 2, and null in either binds SQL
            // NULL. Since WHERE id = NULL matches no row, a null startupId changes nothing.
            if (fav == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, fav);
            }
            if (startupId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, startupId);
            }
            // The count of affected rows is not used, so an id with no matching row leaves the
            // table unchanged and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.favouriteUpdateStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Startup>> getStartups() {
        // A query with no bind arguments, taken from Room's pool here and given back only in the
        // finalize method of the returned object.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM Startup", 0);
        // The returned LiveData holds no value until compute first finishes; each later change to
        // the table posts a fresh list.
        return new android.arch.lifecycle.ComputableLiveData<List<Startup>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Startup> compute() {
                // The observer is built and registered only on the first compute() call and reused after
                // that, so registration happens once for each returned object. It is keyed to the
                // "Startup" table name.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("Startup") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() marks the data stale, so compute runs again and posts a
                            // new list.
                            invalidate();
                        }
                    };
                    // Because the observer is weak, the tracker can drop it once nothing else
                    // references the computable object.
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    // Indexes are looked up by column name once per query; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the table lacks that column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
                    final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("countryId");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
                    final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
                    // The facebook, twitter and website columns feed the startupFacebook,
                    // startupTwitter and startupWebsite setters.
                    final int _cursorIndexOfStartupFacebook = _cursor.getColumnIndexOrThrow("facebook");
                    final int _cursorIndexOfStartupTwitter = _cursor.getColumnIndexOrThrow("twitter");
                    final int _cursorIndexOfStartupWebsite = _cursor.getColumnIndexOrThrow("website");
                    // The list is sized to the row count so it need not grow while filling; zero
                    // rows give an empty list, not null.
                    final List<Startup> _result = new ArrayList<Startup>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Startup _item;
                        _item = new Startup();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        _item.setEmail(_tmpEmail);
                        final String _tmpBio;
                        _tmpBio = _cursor.getString(_cursorIndexOfBio);
                        _item.setBio(_tmpBio);
                        final String _tmpCountryId;
                        _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                        _item.setCountryId(_tmpCountryId);
                        final String _tmpRate;
                        _tmpRate = _cursor.getString(_cursorIndexOfRate);
                        _item.setRate(_tmpRate);
                        final String _tmpFavourite;
                        _tmpFavourite = _cursor.getString(_cursorIndexOfFavourite);
                        _item.setFavourite(_tmpFavourite);
                        final String _tmpIndustry;
                        _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
                        // The JSON text goes back through the same converter, and a NULL column
                        // yields a null industry.
                        _item.setIndustry(converter.stringToObject(_tmpIndustry));
                        final String _tmpStartupFacebook;
                        _tmpStartupFacebook = _cursor.getString(_cursorIndexOfStartupFacebook);
                        _item.setStartupFacebook(_tmpStartupFacebook);
                        final String _tmpStartupTwitter;
                        _tmpStartupTwitter = _cursor.getString(_cursorIndexOfStartupTwitter);
                        _item.setStartupTwitter(_tmpStartupTwitter);
                        final String _tmpStartupWebsite;
                        _tmpStartupWebsite = _cursor.getString(_cursorIndexOfStartupWebsite);
                        _item.setStartupWebsite(_tmpStartupWebsite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a
                    // conversion throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when the garbage collector finalizes this
                // object, so it stays usable for every recompute until then.
                _statement.release();
            }
        }.getLiveData();
    }
}
