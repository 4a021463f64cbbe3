/*
 * Defines saving and loading a whole UserInfo profile, plus separate setters for its email, phone
 * number and username.
 */
package com.developer.iconcreations.icandroidanalytics.data.prefs.api;

import com.developer.iconcreations.icandroidanalytics.model.UserInfo;

public interface UserDataStore {
    void setUserProfile(UserInfo userInfo);

    UserInfo getUserProfile();

    void setEmail(String email);

    void setPhoneNumber(String phoneNumber);

    void setUsername(String username);
}
