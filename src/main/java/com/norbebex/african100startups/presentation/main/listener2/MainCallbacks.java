package com.norbebex.african100startups.presentation.main.listener2;

import com.norbebex.african100startups.model.Information;

/**
 * Callbacks for main-screen actions. onItemSelected carries the chosen Information entry.
 */
public interface MainCallbacks {

  void onLogout();
  void onSearch();
  void onNavigateBack();
  void onRefresh();
  void onSettings();
  void onPositionSelected(int position);
  void onItemSelected(Information info);

}
