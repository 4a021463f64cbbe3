package com.norbebex.african100startups.di.meetings;

import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsFragment;

/**
 * Fills the injected fields of UserMeetingsFragment from the app graph.
 */
public interface UserMeetingsComponent {
    void inject(UserMeetingsFragment userMeetingsFragment);
}
