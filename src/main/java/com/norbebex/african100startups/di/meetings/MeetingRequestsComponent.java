/*
 * Declares one injection entry point, for MeetingRequestsFragment.
 */
package com.norbebex.african100startups.di.meetings;

import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;

public interface MeetingRequestsComponent {
    void inject(MeetingRequestsFragment meetingRequestsFragment);
}
