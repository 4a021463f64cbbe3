package com.norbebex.african100startups.domain.mapper;

/**
 * One item of an agenda day, with that day's id and date.
 */
public class GroupedItem<T> {
  private String id;
  private String date;
  private T item;

  public GroupedItem(String id, String date, T item) {
    this.id = id;
    this.date = date;
    this.item = item;
  }

  public String getId() {
    return id;
  }

  public String getDate() {
    return date;
  }

  public T getItem() {
    return item;
  }
}
