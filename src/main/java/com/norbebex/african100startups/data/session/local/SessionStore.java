package com.norbebex.african100startups.data.session.local;

import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;

/**
 * Session values read by the repositories. Every request built in this package takes getLanguage()
 * as its first constructor argument, so whatever it returns goes into each request.
 */
public interface SessionStore {

    User getUser();

    void setUser(User user);

    String getUserAuth();
    void setUserEmail(String email);
    String getUserId();
    void setLanguage(String language);
    String getName();
    void setType(User.UserRole type);

    void setFirstLogin(String firstLogin);

    void setCountry(Member country);

    void setInterest(Interest industry);

    void setUserId(String userId);

    void setProfileCompleted(boolean profileCompleted);

    void setAllowNotifications(boolean allowNotifications);

    void setShowCase(boolean showCase);

    void setName(String name);

    void setUserAuth(String userAuth);
    boolean isProfileCompleted();
    String getImage();
    String getFirstLogin();
    User.UserRole getType();
    boolean isAllowNotifications();
    String getLanguage();
    void setImage(String image);
    boolean isShowCase();

    void clearSession();
}
