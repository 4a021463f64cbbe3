package com.norbebex.african100startups.presentation.main.listener2;

import com.norbebex.african100startups.model.Information;

/**
 * Callbacks for main-screen actions. openInformationDetails carries the chosen Information entry.
 */
public interface MainCallbacks {

  void openChats();
  void openMeetings();
  void openAgenda();
  void showAbout();
  void openCalendar();
  void onPositionSelected(int position);
  void openInformationDetails(Information info);

}
