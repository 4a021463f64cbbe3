/*
 * Declares the Room database for eight entity tables, with one abstract accessor per DAO. The
 * subclass A1SDatabase_Impl supplies the bodies: each DAO is created once on first request and
 * then reused.
 */
package com.norbebex.african100startups.data.db;

import android.arch.persistence.room.RoomDatabase;

import com.norbebex.african100startups.data.db.dao.AgendaItemDao;
import com.norbebex.african100startups.data.db.dao.CountryDao;
import com.norbebex.african100startups.data.db.dao.EventDateDao;
import com.norbebex.african100startups.data.db.dao.IndustryDao;
import com.norbebex.african100startups.data.db.dao.InvestorDao;
import com.norbebex.african100startups.data.db.dao.PartnerCategoryDao;
import com.norbebex.african100startups.data.db.dao.RelevantStartupDao;
import com.norbebex.african100startups.data.db.dao.StartupDao;

public abstract class  A1SDatabase extends RoomDatabase {
    public abstract CountryDao getCountryDao();
    public abstract InvestorDao getInvestorDao();
    public abstract IndustryDao getIndustryDao();
    public abstract EventDateDao getEventDateDao();
    public abstract StartupDao getStartupDao();
    public abstract AgendaItemDao getAgendaItemDbDao();
    public abstract PartnerCategoryDao getPartnerCategoryDao();
    public abstract RelevantStartupDao getRelevantStartupDao();
}
