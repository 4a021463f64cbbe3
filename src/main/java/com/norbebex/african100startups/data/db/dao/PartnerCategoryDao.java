package com.norbebex.african100startups.data.db.dao;

import android.arch.lifecycle.LiveData;

import com.norbebex.african100startups.model.company.CompanyCategory;

import java.util.List;

/**
 * Partner categories; each category's companies are kept as JSON text in partnerList.
 */
public interface PartnerCategoryDao {

    void insertAll(List<CompanyCategory> items);

    LiveData<List<CompanyCategory>> observeAll();
}
