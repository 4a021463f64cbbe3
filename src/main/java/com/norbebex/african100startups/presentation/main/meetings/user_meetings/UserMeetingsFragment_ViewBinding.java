/*
 * Finds the meetings_recycler RecyclerView in the fragment's root view and assigns it to
 * meetingsRecycler, throwing if it is absent. unbind nulls that field after dropping the fragment
 * reference, so a repeated unbind throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.meetings.user_meetings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class UserMeetingsFragment_ViewBinding implements Unbinder {
  private UserMeetingsFragment target;

  public UserMeetingsFragment_ViewBinding(UserMeetingsFragment target, View source) {
    this.target = target;

    target.meetingsRecycler = Utils.findRequiredViewAsType(source, R.id.meetings_recycler, "field 'meetingsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMeetingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingsRecycler = null;
  }
}
