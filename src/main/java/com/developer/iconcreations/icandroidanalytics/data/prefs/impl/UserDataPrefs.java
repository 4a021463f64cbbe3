/*
 * Persists the user profile field by field in the default shared preferences, one string key per
 * field, and rebuilds a UserInfo from those keys. setUserProfile calls the seven individual
 * setters and getUserProfile calls the seven getters, so a field saved through either path is read
 * back by both. These values share the preference file with the domain key and the permission
 * flags, so the keys must stay distinct.
 */
package com.developer.iconcreations.icandroidanalytics.data.prefs.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.developer.iconcreations.icandroidanalytics.data.prefs.api.UserDataStore;
import com.developer.iconcreations.icandroidanalytics.model.UserInfo;

public class UserDataPrefs implements UserDataStore {

    private SharedPreferences prefs;

    public UserDataPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setImei(String imei) {
        // A null value is skipped rather than stored, so it never clears an earlier value; every
        // setter below follows the same rule.
        if (imei!=null)
            prefs.edit().putString("imei data", imei).apply();
    }

    public void setAndroidId(String androidId) {
        if (androidId!=null)
            prefs.edit().putString("android id data", androidId).apply();
    }

    @Override
    public void setEmail(String email) {
        if (email!=null)
            prefs.edit().putString("email data", email).apply();

    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber!=null)
            prefs.edit().putString("phone number data", phoneNumber).apply();

    }

    @Override
    public void setUsername(String username) {
        if (username!=null)
            prefs.edit().putString("username data", username).apply();
    }

    public void setFbId(String fbId) {
        if (fbId!=null)
            prefs.edit().putString("fbID", fbId).apply();
    }

    public void setInDomainId(String inDomainId) {
        if (inDomainId!=null)
            prefs.edit().putString("inDomainId", inDomainId).apply();
    }

    /**
     * Each getter returns null when its key was never written.
     */
    public String getImei() {
        return prefs.getString("imei data", null);
    }

    public String getAndroidId() {
        return prefs.getString("android id data", null);
    }

    public String getEmail() {
        return prefs.getString("email data", null);
    }

    public String getPhoneNumber() {
        return prefs.getString("phone number data", null);
    }

    public String getUsername() {
        return prefs.getString("username data", null);
    }

    public String getFbId() {
        return prefs.getString("fbID", null);
    }

    public String getInDomainId() {
        return prefs.getString("inDomainId", null);
    }

    @Override
    public void setUserProfile(UserInfo userInfo) {
        // Merges rather than replaces. With username u1 stored and an incoming username of null,
        // u1 stays and getUserProfile still returns it. Each field is a separate apply, and a null
        // userInfo throws NullPointerException here.
        setImei(userInfo.getImei());
        setAndroidId(userInfo.getAndroidId());
        setEmail(userInfo.getEmail());
        setPhoneNumber(userInfo.getPhoneNumber());
        setUsername(userInfo.getUserName());
        setFbId(userInfo.getFbId());
        setInDomainId(userInfo.getInDomainId());
    }

    @Override
    public UserInfo getUserProfile() {
        // A fresh UserInfo is built on every call, so changes to the returned object are not saved
        // unless it is passed back to setUserProfile.
        UserInfo userInfo = new UserInfo();
        userInfo.setImei(getImei());
        userInfo.setAndroidId(getAndroidId());
        userInfo.setEmail(getEmail());
        userInfo.setPhoneNumber(getPhoneNumber());
        userInfo.setUserName(getUsername());
        userInfo.setFbId(getFbId());
        userInfo.setInDomainId(getInDomainId());
        return userInfo;
    }
}
