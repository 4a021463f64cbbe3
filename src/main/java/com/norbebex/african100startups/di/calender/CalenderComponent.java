/*
 * Declares one injection entry point, for CalenderFragment.
 */
package com.norbebex.african100startups.di.calender;

import com.norbebex.african100startups.presentation.main.calender.CalenderFragment;

public interface CalenderComponent {
    void inject(CalenderFragment calenderFragment);

}
