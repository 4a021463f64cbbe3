/*
 * Single-method callback through which a title string is handed over for display.
 */
package com.norbebex.african100startups.presentation.main.listener2;

public interface TitleCallback {
  void showTitle(String title);
}
