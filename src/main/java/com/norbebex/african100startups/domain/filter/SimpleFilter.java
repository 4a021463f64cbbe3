/*
 * Keeps the attendees whose role is one of the given roles. The result is a new list in input
 * order.
 */
package com.norbebex.african100startups.domain.filter;

import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.User;

import java.util.ArrayList;
import java.util.List;

public class SimpleFilter {
  public SimpleFilter() {
  }

  public List<Attendee> filter(List<Attendee> attendees,
                               List<User.UserRole> roleFilters) {
    return filterByContains(attendees, roleFilters);
  }

  private List<Attendee> filterByContains(List<Attendee> attendees,
                                          List<User.UserRole> roleFilters) {
    ArrayList<Attendee> filteredList = new ArrayList<>();
    for (Attendee attendee : attendees) {
      // Uses equals on roles; an empty role list yields an empty result, and a null role matches
      // only if the list contains null.
      if (roleFilters.contains(attendee.getRole())) {
        filteredList.add(attendee);
      }
    }
    return filteredList;
  }

}
