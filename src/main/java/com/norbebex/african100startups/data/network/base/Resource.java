/*
 * Immutable result holder that pairs a Status with either a data payload or a message. Instances
 * come only from the static factories, each of which fixes the status and leaves the unused fields
 * null.
 */
package com.norbebex.african100startups.data.network.base;

public class Resource<T> {

  public final Status status;
  public final String message;
  public final T data;

  /**
   * Private so the status and field combinations stay limited to those the factories build.
   */
  private Resource(Status status, T data, String message) {
    this.status = status;
    this.data = data;
    this.message = message;
  }

  public static <T> Resource<T> success(T data) {
    return new Resource<>(Status.SUCCESS, data, null);
  }

  /**
   * Carries only the message; data is null, so callers must check status before reading data.
   */
  public static <T> Resource<T> error(String msg) {
    return new Resource<>(Status.ERROR, null, msg);
  }

  public static <T> Resource<T> loading() {
    return new Resource<>(Status.LOADING, null, null);
  }

  public static <T> Resource<T> connectionError() {
    return new Resource<>(Status.CONNECTION_ERROR, null, null);
  }

  public static <T> Resource<T> onNext(T data) {
    return new Resource<>(Status.ON_NEXT, data, null);
  }

  public enum Status {SUCCESS, ERROR, LOADING, CONNECTION_ERROR, ON_NEXT, ON_COMPLETE}
}
