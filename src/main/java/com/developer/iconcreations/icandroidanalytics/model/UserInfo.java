/*
 * Plain holder of seven user ids, each with a getter and a setter. The setters store the given
 * value without checking it, so null and empty strings pass through.
 */
package com.developer.iconcreations.icandroidanalytics.model;

/**
 * The ids known about the user of the app; any of them may be null.
 */
public class UserInfo {
    /**
     * Each field starts null and keeps the last value its setter received.
     */
    private String imei;
    private String androidId;
    private String email;
    private String phoneNumber;
    private String userName;
    /**
     * fbId and inDomainId are held as free text, the same as the other fields.
     */
    private String fbId;
    private String inDomainId;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getInDomainId() {
        return inDomainId;
    }

    public void setInDomainId(String inDomainId) {
        this.inDomainId = inDomainId;
    }
}
