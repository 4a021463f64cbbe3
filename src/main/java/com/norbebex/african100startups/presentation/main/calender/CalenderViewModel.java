/*
 * Supplies the calendar screen's data. A CalendarRepository, built from the given session store
 * and API service, loads the agenda list, and the session store supplies the user's image. The
 * repository is created once in the constructor, and every getCalendarData call goes through that
 * same instance.
 */
package com.norbebex.african100startups.presentation.main.calender;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.items.CalendarRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.ScheduleItem;

import java.util.List;

public class CalenderViewModel extends ViewModel {
  private CalendarRepository calendarRepository;
  private SessionStore userSession;

  public CalenderViewModel(ApiService apiService, SessionStore userSession) {
    this.calendarRepository = new CalendarRepository(userSession, apiService);
    this.userSession = userSession;
  }

  /**
   * Delegates entirely to the repository's loadItems, so loading and error states come from there.
   */
  protected LiveData<Resource<List<Agenda<ScheduleItem>>>> getCalendarData() {
    return calendarRepository.loadItems();
  }

  /**
   * Returns the user's image, which CalenderFragment hands to each section.
   */
  protected String getUserImage() {
    return userSession.getImage();
  }
}
