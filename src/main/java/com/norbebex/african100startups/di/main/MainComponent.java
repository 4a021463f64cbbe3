/*
 * Declares one injection entry point, for MainActivity.
 */
package com.norbebex.african100startups.di.main;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

public interface MainComponent {
    void inject(MainActivity mainActivity);
}
