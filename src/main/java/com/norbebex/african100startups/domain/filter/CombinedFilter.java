/*
 * Narrows a list of profiles by selected country filters and then by interest filters. Each stage
 * runs only when its filter list is non-empty. When both stages run, the tag stage receives the
 * output of the country stage, so a profile must pass both. Each call returns a new list and
 * leaves the input unchanged.
 */
package com.norbebex.african100startups.domain.filter;

import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombinedFilter {

  public CombinedFilter() {
  }

  public List<Profile> filter(List<Profile> attendees,
                              List<FilterItem> categoryFilters,
                              List<FilterItem> tagFilters) {
    List<Profile> filteredList = new ArrayList<>();
    // With both filter lists empty the result is the empty list created above, not the full
    // attendee list.
    if (categoryFilters.size() > 0) {
      filteredList = filterByCategory(attendees, categoryFilters);

      if (tagFilters.size() > 0) {
        filteredList = filterByTags(filteredList, tagFilters);
      }
    } else {
      if (tagFilters.size() > 0) {
        filteredList = filterByTags(attendees, tagFilters);
      }
    }
    return filteredList;
  }

  private List<Profile> filterByCategory(List<Profile> attendees, List<FilterItem> categoryFilters) {
    List<Profile> result = new ArrayList<>();
    for (Profile profile : attendees) {
      for (FilterItem filterItem : categoryFilters) {
        // A profile is added once for each category filter whose id equals its country id, so
        // repeated filter ids add the same profile more than once.
        if (filterItem.getId().equals(profile.getCountryId())) {
          result.add(profile);
        }
      }
    }
    return result;
  }

  private List<Profile> filterByTags(List<Profile> attendees, List<FilterItem> categoryFilters) {
    List<Profile> result = new ArrayList<>();
    for (Profile profile : attendees) {
      // Profiles without interests can never match and are skipped before the disjoint check.
      if (profile.getInterests().size() == 0) continue;
      // Kept when at least one interest equals at least one filter item under equals. For example,
      // interests [a, b] and filters [b] overlap, so the profile is added once.
      if (!Collections.disjoint(profile.getInterests(), categoryFilters)) {
        result.add(profile);
      }
    }
    return result;
  }

}
