package com.norbebex.african100startups.di.signup;

import com.norbebex.african100startups.presentation.registration.sign_up.SignUpFragment;

/**
 * Fills the injected fields of SignUpFragment from the app graph.
 */
public interface SignUpComponent {
    void inject(SignUpFragment signUpFragment);
}
