/*
 * Keeps a Room database and builds an insertion adapter that writes one Label per row into the
 * RelevantStartup table, putting the label's text into the id column with INSERT OR REPLACE.
 */
package com.norbebex.african100startups.data.db.dao;

import com.norbebex.african100startups.model.Label;

public class RelevantStartupDaoImpl implements RelevantStartupDao {

    private final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

    public RelevantStartupDaoImpl(android.arch.persistence.room.RoomDatabase database){
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Label>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RelevantStartup`(`id`) VALUES (?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Label value) {
                // A null text binds SQL NULL to the single id parameter; otherwise the text is
                // bound as a string.
                if (value.getText() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getText());
                }
            }
        };
    }
}
