/*
 * A one-method interface through which a wizard step hands its result to the activity.
 */
package com.norbebex.african100startups.presentation.complete_profile.callback;

public interface ResultCallback<T> {
  void onResult(T data);
}
