package com.norbebex.african100startups.data.preferences;

import android.content.SharedPreferences;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;

/**
 * One SharedPreferences key per value; writes use apply(), so memory updates at once and disk
 * writes don't block.
 */
public class UserPreferences implements SessionStore {

    /**
     * These key strings are persisted; renaming one orphans values already saved under the old
     * string.
     */
    private final String userIdKey = "userId";
    private final String langKey = "lang";
    private final String completedProfileKey= "completedProfile";

    private final String userTypeKey = "userType";
    private final String allowNotificationsKey = "allowNotifications";

    private final String userImageKey = "userImage";
    private final String userNameKey = "getUserName";
    private final String userEmailKey= "userEmail";

    private final String userCountryIdKey = "userCountryId";
    private final String userCountryNameKey = "userCountryName";


    private final String userIndustryNameKey = "userIndustryName";
    private final String userIndustryIdKey = "userIndustryId";

    private final String userAuthKey = "userAuth";

    /**
     * The space is part of the key and must stay for stored values to be found.
     */
    private final String shouldResetKey = "should reset";
    private final String showCaseKey = "showCase";

    private SharedPreferences preferences;

    public UserPreferences(SharedPreferences preferences){
        this.preferences = preferences;
    }

    /**
     * Builds the user from the stored values.
     */
    @Override
    public User getUser() {

        // Each User field is read from the getter of its stored key.
        User user = new User();

        user.setAllowNotifications(isAllowNotifications());
        user.setCountry(getUserCountry());
        user.setEmail(getUserEmail());
        user.setId(getUserId());
        user.setImage(getImage());
        user.setInterest(getUserIndustry());
        user.setLang(getLanguage());
        user.setName(getName());
        user.setProfileCompleted(isProfileCompleted());
        user.setType(getType().toString());
        user.setUserAuth(getUserAuth());
        user.setFirstLogin(getFirstLogin());

        return user;
    }

    /**
     * Stores the user's values and passes name and email to analytics.
     */
    @Override
    public void setUser(User user) {
        // Each setter writes the key its matching getUser() line reads, so values round-trip; null
        // country or industry keeps the older values.
        setUserId(user.getId());
        setLanguage(user.getLang());
        setUserEmail(user.getEmail());
        setAllowNotifications(user.isAllowNotifications());
        setProfileCompleted(user.isProfileCompleted());
        setInterest(user.getInterest());
        setCountry(user.getCountry());
        setImage(user.getImage());
        setName(user.getName());
        setType(user.getType());
        setUserAuth(user.getUserAuth());
        setFirstLogin(user.getFirstLogin());


        ICAnalytics.getInstance().setUserName(user.getName());
        ICAnalytics.getInstance().setUserEmail(user.getEmail());

    }

    /**
     * Stores the user id.
     */
    @Override
    public void setUserId(String userId) {
        preferences.edit().putString(userIdKey, userId).apply();
    }

    /**
     * Returns the stored user id.
     */
    @Override
    public String getUserId() {
        // Null when no user id is stored, including after clearSession().
        return preferences.getString(userIdKey, null);
    }

    /**
     * Stores the content language.
     */
    @Override
    public void setLanguage(String language) {
        preferences.edit().putString(langKey, language).apply();
    }

    /**
     * Returns the content language, "en" by default.
     */
    @Override
    public String getLanguage() {
        // Storing null removes the key, so this falls back to "en" again.
        return (preferences.getString(langKey, "en"));
    }

    /**
     * Whether the user completed the profile.
     */
    @Override
    public boolean isProfileCompleted() {
        return preferences.getBoolean(completedProfileKey, false);
    }

    /**
     * Stores whether the user completed the profile.
     */
    @Override
    public void setProfileCompleted(boolean profileCompleted) {
        this.preferences.edit().putBoolean(completedProfileKey, profileCompleted).apply();
    }

    @Override
    public String getImage() {
        return preferences.getString(userImageKey, null);
    }


    /**
     * Sets the user's photo.
     */
    @Override
    public void setImage(String image) {
        preferences.edit().putString(userImageKey, image).apply();
    }

    @Override
    public User.UserRole getType() {
        return User.UserRole.fromLabel(preferences.getString(userTypeKey, null));
    }

    @Override
    public void setType(User.UserRole type) {
        // type must be non-null; its label is what getType() parses back through
        // fromLabel.
        preferences.edit().putString(userTypeKey, type.getLabel()).apply();
    }

    /**
     * User allows notifications.
     */
    @Override
    public void setAllowNotifications(boolean allowNotifications) {
        preferences.edit().putBoolean(allowNotificationsKey, allowNotifications).apply();
    }

    /**
     * Whether the user allows notifications.
     */
    @Override
    public boolean isAllowNotifications() {
        // Defaults to false: notifications count as off until a value is stored.
        return preferences.getBoolean(allowNotificationsKey, false);
    }

    /**
     * Stores the user's email and passes it to analytics.
     */
    @Override
    public void setUserEmail(String email) {
        ICAnalytics.getInstance().setUserEmail(email);
        preferences.edit().putString(userEmailKey, email).apply();
    }

    public String getUserEmail() {
        return preferences.getString(userEmailKey, null);
    }

    /**
     * Returns the stored country, or null when no country id is stored.
     */
    public Member getUserCountry() {
        Member country = new Member();

        String countryId = preferences.getString(userCountryIdKey, null);

        // The id alone decides presence; a stored name without an id still yields null.
        if (countryId == null)
            return null;

        // May be null when only the id was stored.
        String countryName = preferences.getString(userCountryNameKey, null);

        country.setId(countryId);
        country.setName(countryName);

        return country;
    }

    /**
     * Stores country id and name.
     */
    @Override
    public void setCountry(Member country) {
        // Null leaves the stored country untouched rather than clearing it.
        if (country == null) return;
        // Both keys share one editor, so they are applied together.
        preferences.edit().putString(userCountryIdKey, country.getId()).putString(userCountryNameKey, country.getName()).apply();
    }

    @Override
    public String getName() {
        return preferences.getString(userNameKey, null);
    }

    /**
     * Stores the user's name and passes it to analytics.
     */
    @Override
    public void setName(String name) {
        ICAnalytics.getInstance().setUserName(name);
        preferences.edit().putString(userNameKey, name).apply();
    }

    /**
     * Returns the stored industry, or null when no industry id is stored.
     */
    public Interest getUserIndustry() {
        String interestId = preferences.getString(userIndustryIdKey, null);

        // The id alone decides presence; a stored title without an id still yields null.
        if (interestId == null)
            return null;

        String interestName = preferences.getString(userIndustryNameKey, null);

        Interest interestCategory = new Interest();
        interestCategory.setId(interestId);
        interestCategory.setTitle(interestName);

        return interestCategory;
    }

    /**
     * Stores industry id and name.
     */
    @Override
    public void setInterest(Interest industry) {
        // Null leaves the stored industry untouched rather than clearing it.
        if (industry == null) return;
        preferences.edit().putString(userIndustryIdKey, industry.getId()).putString(userIndustryNameKey, industry.getTitle()).apply();
    }

    /**
     * Stores the user's auth value.
     */
    @Override
    public void setUserAuth(String userAuth) {
        preferences.edit().putString(userAuthKey, userAuth).apply();
    }

    /**
     * Returns the user's auth value.
     */
    @Override
    public String getUserAuth() {
        return preferences.getString(userAuthKey, null);
    }

    /**
     * Stores the "should reset" value.
     */
    @Override
    public void setFirstLogin(String firstLogin) {
        preferences.edit().putString(shouldResetKey, firstLogin).apply();
    }

    /**
     * Returns the "should reset" value.
     */
    @Override
    public String getFirstLogin() {
        return preferences.getString(shouldResetKey, null);
    }

    /**
     * Stores the showcase flag.
     */
    @Override
    public void setShowCase(boolean showCase) {
        preferences.edit().putBoolean(showCaseKey, showCase).apply();
    }

    /**
     * Returns the showcase flag, true by default.
     */
    @Override
    public boolean isShowCase() {
        // Defaults to true, unlike the other flags here.
        return preferences.getBoolean(showCaseKey, true);
    }

    /**
     * Clear user session.
     */
    @Override
    public void clearSession() {
        // Removes every key in this file; afterwards getLanguage() reads "en" and isShowCase() reads
        // true again.
        preferences.edit().clear().apply();
    }

}
