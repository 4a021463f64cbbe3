/*
 * Turns agenda groups into a flat list of items, each tagged with its group's id and date, and can
 * later rebuild groups from such a list. flatten records the group ids in the shared keys set,
 * which regroup then reads, so on one instance flatten must run before regroup. A typical round
 * trip is flatten, filter the flat list, then regroup.
 */
package com.norbebex.african100startups.domain.mapper;

import android.os.Parcelable;

import com.norbebex.african100startups.model.Agenda;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResourceMapper<T extends Parcelable> {

  private Set<String> keys = new HashSet<>();

  public ResourceMapper() {
  }

  public List<GroupedItem<T>> flatten(List<Agenda<T>> resources) {
    // Clearing drops ids from an earlier flatten so that regroup rebuilds only the current groups.
    keys.clear();
    collectKeys(resources);
    return flattenAll(resources);
  }

  private List<GroupedItem<T>> flattenAll(List<Agenda<T>> resources) {
    List<GroupedItem<T>> items = new ArrayList<>();
    for (int i = 0; i < resources.size(); i++) {
      Agenda<T> agenda = resources.get(i);
      items.addAll(expandGroup(agenda));
    }
    return items;
  }

  private ArrayList<GroupedItem<T>> expandGroup(Agenda<T> resource) {
    ArrayList<GroupedItem<T>> items = new ArrayList<>();
    for (T element : resource.getItems()) {
      GroupedItem<T> s = new GroupedItem<>(resource.getId(), resource.getDate(), element);
      items.add(s);
    }
    return items;
  }

  private void collectKeys(List<Agenda<T>> agenda) {
    for (int i = 0; i < agenda.size(); i++) {
      Agenda<T> s = agenda.get(i);
      keys.add(s.getId());
    }
  }

  public List<Agenda<T>> regroup(List<GroupedItem<T>> items) {
    List<Agenda<T>> groupedList = new ArrayList<>();
    // Calling regroup before flatten, or after flattening an empty list, returns an empty list.
    if (keys.isEmpty()) return groupedList;
    // Iterates a HashSet, so the rebuilt groups need not follow the original agenda order.
    for (String id : keys) {
      List<T> values = valuesForKey(items, id);
      // Returns 0 when no item has the id, but that index is never used because empty groups are
      // skipped first.
      int i = indexOfKey(items, id);
      // Groups whose items were all filtered out are dropped. For example, A[x, y] and B[z]
      // flatten to A:x, A:y, B:z; keeping only x regroups to A[x], and B is omitted.
      if (values.isEmpty()) continue;
      // The date comes from the first flat item that has this id.
      Agenda<T> group = new Agenda<>(id,
          items.get(i).getDate(),
          values);
      groupedList.add(group);
    }
    return groupedList;
  }

  private int indexOfKey(List<GroupedItem<T>> items, String id) {
    for (int i = 0; i < items.size(); i++) {
      GroupedItem<T> item = items.get(i);
      if (item.getId().equals(id)) return i;
    }
    return 0;
  }

  private List<T> valuesForKey(List<GroupedItem<T>> items, String id) {
    List<T> list = new ArrayList<>();
    for (GroupedItem<T> item : items) {
      if (item.getId().equals(id)) {
        list.add(item.getItem());
      }
    }
    return list;
  }

}
