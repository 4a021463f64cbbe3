package com.norbebex.african100startups.data.session.local;

import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;

/**
 * Session values read by the repositories. Every request built in this package takes getEmail() as
 * its first constructor argument, so whatever it returns goes into each request.
 */
public interface SessionStore {

    User getUser();

    void setUser(User user);

    String getLanguage();
    void setCountryId(String countryId);
    String getName();
    void setName(String name);
    String getUserId();
    void setSettings(User.UserRole settings);

    void setTitle(String title);

    void setCountry(Member country);

    void setInterest(Interest settings);

    void setToken(String token);

    void setLoggedIn(boolean loggedIn);

    void setNotified(boolean notified);

    void setDarkMode(boolean darkMode);

    void setImage(String imageId);

    void setPassword(String password);
    boolean isLoggedIn();
    String getToken();
    String getImage();
    User.UserRole getSettings();
    boolean isFirstRun();
    String getEmail();
    void setEmail(String email);
    boolean isOnboarded();

    void clearSession();
}
