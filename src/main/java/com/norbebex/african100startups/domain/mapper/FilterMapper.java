/*
 * Converts members, interests and tags into FilterItem lists for the filter screen, keeping source
 * order. Each method builds a fresh list, and only the member mapping carries an image.
 */
package com.norbebex.african100startups.domain.mapper;

import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterMapper {
  public static List<FilterItem> toFiltersFromHeaders(List<Member> headers) {
    List<FilterItem> headerFilters = new ArrayList<>();
    for (Member header : headers) {
      // The member id becomes the filter id that the filters later compare against.
      headerFilters.add(new FilterItem(header.getId(), header.getName(), header.getImage()));
    }
    return headerFilters;
  }

  public static List<FilterItem> toFiltersFromItems(List<Interest> items) {
    List<FilterItem> headerFilters = new ArrayList<>();
    for (Interest item : items) {
      // Interests have no image here, so the image argument is null.
      FilterItem e = new FilterItem(item.getId(), item.getTitle(), null);
      headerFilters.add(e);
    }
    return headerFilters;
  }

  /**
   * Returns the concrete ArrayList type, unlike the other two mappers.
   */
  public static ArrayList<FilterItem> toFiltersFromTags(List<FilterTag> tags) {
    ArrayList<FilterItem> headerFilters = new ArrayList<>();
    for (FilterTag tag : tags) {
      headerFilters.add(new FilterItem(tag.getId(), tag.getName(), null));
    }
    return headerFilters;
  }
}
