/*
 * Declares the injection entry points for the attendee list fragment and the attendee details
 * activity, with one overload for each screen type.
 */
package com.norbebex.african100startups.di.attendee;

import com.norbebex.african100startups.presentation.main.attendee.AttendeeFragment;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;

public interface  AttendeeComponent {
    void inject(AttendeeFragment fragment);
    void inject(AttendeeDetailsActivity activity);
}
