/*
 * Keeps the grouped sessions whose track id appears among the selected filters. The original
 * grouped items are returned unchanged and in their input order, so their group id and date
 * survive for later regrouping.
 */
package com.norbebex.african100startups.domain.filter;

import com.norbebex.african100startups.domain.mapper.GroupedItem;
import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class DetailFilter {

  public DetailFilter() {
  }

  public List<GroupedItem<Session>> filter(List<GroupedItem<Session>> sessions,
                                           List<FilterItem> filters) {
    return filterByContains(sessions, filters);
  }

  private List<GroupedItem<Session>> filterByContains(List<GroupedItem<Session>> sessions,
                                                      List<FilterItem> filters) {
    List<GroupedItem<Session>> result = new ArrayList<>();
    for (int i = 0; i < sessions.size(); ++i) {
      Session session = sessions.get(i).getItem();
      // Builds a probe tag from the session's track id with an empty name. List.contains calls the
      // probe's equals against each FilterItem, so a match depends on how FilterTag equality
      // treats FilterItem elements.
      if (filters.contains(new FilterTag(session.getTrackId(), ""))) {
        result.add(sessions.get(i));
      }
    }
    return result;
  }

}
