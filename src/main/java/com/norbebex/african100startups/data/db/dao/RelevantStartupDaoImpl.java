package com.norbebex.african100startups.data.db.dao;

import com.norbebex.african100startups.model.Label;

/**
 * Writes Label values into the RelevantStartup table, using the label text as the id.
 */
public class RelevantStartupDaoImpl implements RelevantStartupDao {

    private final android.arch.b.b.f_2 database;

    private final android.arch.b.b.c_2 insertionAdapter;

    public RelevantStartupDaoImpl(android.arch.b.b.f_2 database){
        this.database = database;
        this.insertionAdapter = new android.arch.b.b.c_2<Label>(database) {
            @Override
            public String a() {
                // The id column is the only placeholder, so the label text binds at position 1,
                // and a row with a clashing key is replaced.
                return "INSERT OR REPLACE INTO `RelevantStartup`(`id`) VALUES (?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, Label value) {
                if (value.getText() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getText());
                }
            }
        };
    }
}
