/*
 * Maps each selected filter's id to a user role through fromLabel, keeping filter order, so
 * SimpleFilter can match attendees by role.
 */
package com.norbebex.african100startups.domain.mapper;

import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class UserRoleMapper {
  public static List<User.UserRole> toUserRoles(List<FilterItem> headerFilters) {
    List<User.UserRole> userRoles = new ArrayList<>();

    for (FilterItem filter: headerFilters) {
      userRoles.add(User.UserRole.fromLabel(filter.getId()));
    }

    return userRoles;
  }
}
