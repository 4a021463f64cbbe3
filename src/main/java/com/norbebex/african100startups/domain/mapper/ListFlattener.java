/*
 * Concatenates the companies of every category into one new list, keeping category order and then
 * each category's company order.
 */
package com.norbebex.african100startups.domain.mapper;

import com.norbebex.african100startups.model.company.Company;
import com.norbebex.african100startups.model.company.CompanyCategory;

import java.util.ArrayList;
import java.util.List;

public class ListFlattener {


  public static List<Company> flatten(List<CompanyCategory> companyCategories) {
    List<Company> companies = new ArrayList<>();
    for (CompanyCategory companyCategory : companyCategories) {
      // A company listed under several categories appears once per category.
      companies.addAll(companyCategory.getCompanies());
    }
    return companies;
  }

}
