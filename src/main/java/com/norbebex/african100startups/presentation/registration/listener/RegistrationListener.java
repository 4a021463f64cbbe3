/*
 * Two callbacks: one that carries no data, and one that delivers a loaded User.
 */
package com.norbebex.african100startups.presentation.registration.listener;

import com.norbebex.african100startups.model.User;

public interface RegistrationListener {
    void onAuthRequired();
    void onUserLoaded(User user);
}
