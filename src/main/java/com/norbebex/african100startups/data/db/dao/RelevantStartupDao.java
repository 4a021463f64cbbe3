/*
 * Declares no methods; RelevantStartupDaoImpl implements it.
 */
package com.norbebex.african100startups.data.db.dao;

public interface RelevantStartupDao {
}
