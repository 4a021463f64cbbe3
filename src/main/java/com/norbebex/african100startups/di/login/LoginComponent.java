/*
 * Declares one injection entry point, for LoginFragment.
 */
package com.norbebex.african100startups.di.login;

import com.norbebex.african100startups.presentation.registration.login.LoginFragment;

public interface LoginComponent {
    void inject(LoginFragment loginFragment);

}
