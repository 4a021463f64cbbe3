/*
 * Declares the single injection entry point for InformationFragment.
 */
package com.norbebex.african100startups.di.information;

import com.norbebex.african100startups.presentation.main.information.InformationFragment;

public interface InformationComponent {
    void inject(InformationFragment informationFragment);

}
