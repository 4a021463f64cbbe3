/*
 * Narrows startups by country filters and then by industry filters. Each stage runs only when its
 * filter list is non-empty, and the second stage works on the first stage's output, so a startup
 * must pass both. Both lists empty gives an empty result, not the input.
 */
package com.norbebex.african100startups.domain.filter;

import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class StartupFilter {

  public StartupFilter() {
  }

  public List<Startup> filter(List<Startup> startups,
                              List<FilterItem> categoryFilters,
                              List<FilterItem> tagFilters) {
    List<Startup> filteredList = new ArrayList<>();
    if (categoryFilters.size() > 0) {
      filteredList = filterByCategory(startups, categoryFilters);

      if (tagFilters.size() > 0) {
        filteredList = filterByTags(filteredList, tagFilters);
      }
    } else {
      if (tagFilters.size() > 0) {
        filteredList = filterByTags(startups, tagFilters);
      }
    }
    return filteredList;
  }

  private List<Startup> filterByCategory(List<Startup> startups, List<FilterItem> categoryFilters) {
    List<Startup> result = new ArrayList<>();
    for (Startup startup : startups) {
      for (FilterItem filterItem : categoryFilters) {
        // A startup is added once per category filter whose id equals its country id, so duplicate
        // filter ids produce duplicate entries.
        if (filterItem.getId().equals(startup.getCountryId())) {
          result.add(startup);
        }
      }
    }
    return result;
  }

  private List<Startup> filterByTags(List<Startup> startups, List<FilterItem> categoryFilters) {
    List<Startup> result = new ArrayList<>();
    for (Startup startup : startups) {
      // Startups without an industry are skipped, which keeps getIndustry().getId() below from
      // being called on null.
      if(startup.getIndustry() == null) continue;
      for (FilterItem filterItem : categoryFilters) {
        // Matches on the industry id only. As with countries, each matching filter adds the
        // startup once more.
        if (filterItem.getId().equals(startup.getIndustry().getId())) {
          result.add(startup);
        }
      }
    }
    return result;
  }

}
