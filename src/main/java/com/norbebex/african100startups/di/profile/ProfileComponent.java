package com.norbebex.african100startups.di.profile;

import com.norbebex.african100startups.presentation.main.profile.ProfileFragment;

/**
 * Fills the injected fields of ProfileFragment from the app graph.
 */
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);
}
