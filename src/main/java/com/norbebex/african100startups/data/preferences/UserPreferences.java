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

        // Pairings follow the stored keys, not getter names: setId reads the userId key, setLang
        // the lang key, setName the name key.
        User user = new User();

        user.setAllowNotifications(isFirstRun());
        user.setCountry(getUserCountry());
        user.setEmail(getUserEmail());
        user.setId(getName());
        user.setImage(getToken());
        user.setInterest(getUserIndustry());
        user.setLang(getEmail());
        user.setName(getUserId());
        user.setProfileCompleted(isLoggedIn());
        user.setType(getSettings().toString());
        user.setUserAuth(getLanguage());
        user.setFirstLogin(getImage());

        return user;
    }

    /**
     * Stores the user's values and passes name and email to analytics.
     */
    @Override
    public void setUser(User user) {
        // Each setter writes the key its matching getUser() line reads, so values round-trip; null
        // country or industry keeps the older values.
        setToken(user.getId());
        setName(user.getLang());
        setCountryId(user.getEmail());
        setNotified(user.isAllowNotifications());
        setLoggedIn(user.isProfileCompleted());
        setInterest(user.getInterest());
        setCountry(user.getCountry());
        setEmail(user.getImage());
        setImage(user.getName());
        setSettings(user.getType());
        setPassword(user.getUserAuth());
        setTitle(user.getFirstLogin());


        ICAnalytics.getInstance().setUserEmail(user.getName());
        ICAnalytics.getInstance().setUserIdentifier(user.getEmail());

    }

    /**
     * Stores the user id.
     */
    @Override
    public void setToken(String token) {
        preferences.edit().putString(userIdKey, token).apply();
    }

    /**
     * Returns the stored user id.
     */
    @Override
    public String getName() {
        // Null when no user id is stored, including after clearSession().
        return preferences.getString(userIdKey, null);
    }

    /**
     * Stores the content language.
     */
    @Override
    public void setName(String name) {
        preferences.edit().putString(langKey, name).apply();
    }

    /**
     * Returns the content language, "en" by default.
     */
    @Override
    public String getEmail() {
        // Storing null removes the key, so this falls back to "en" again.
        return (preferences.getString(langKey, "en"));
    }

    /**
     * Whether the user completed the profile.
     */
    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean(completedProfileKey, false);
    }

    /**
     * Stores whether the user completed the profile.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.preferences.edit().putBoolean(completedProfileKey, loggedIn).apply();
    }

    @Override
    public String getToken() {
        return preferences.getString(userImageKey, null);
    }


    /**
     * Sets the user's photo.
     */
    @Override
    public void setEmail(String email) {
        preferences.edit().putString(userImageKey, email).apply();
    }

    @Override
    public User.UserRole getSettings() {
        return User.UserRole.fromLabel(preferences.getString(userTypeKey, null));
    }

    @Override
    public void setSettings(User.UserRole settings) {
        // settings must be non-null; its label is what getSettings() parses back through
        // fromLabel.
        preferences.edit().putString(userTypeKey, settings.getLabel()).apply();
    }

    /**
     * User allows notifications.
     */
    @Override
    public void setNotified(boolean notified) {
        preferences.edit().putBoolean(allowNotificationsKey, notified).apply();
    }

    /**
     * Whether the user allows notifications.
     */
    @Override
    public boolean isFirstRun() {
        // Defaults to false: notifications count as off until a value is stored.
        return preferences.getBoolean(allowNotificationsKey, false);
    }

    /**
     * Stores the user's email and passes it to analytics.
     */
    @Override
    public void setCountryId(String countryId) {
        ICAnalytics.getInstance().setUserIdentifier(countryId);
        preferences.edit().putString(userEmailKey, countryId).apply();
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
    public String getUserId() {
        return preferences.getString(userNameKey, null);
    }

    /**
     * Stores the user's name and passes it to analytics.
     */
    @Override
    public void setImage(String image) {
        ICAnalytics.getInstance().setUserEmail(image);
        preferences.edit().putString(userNameKey, image).apply();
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
    public void setPassword(String password) {
        preferences.edit().putString(userAuthKey, password).apply();
    }

    /**
     * Returns the user's auth value.
     */
    @Override
    public String getLanguage() {
        return preferences.getString(userAuthKey, null);
    }

    /**
     * Stores the "should reset" value.
     */
    @Override
    public void setTitle(String title) {
        preferences.edit().putString(shouldResetKey, title).apply();
    }

    /**
     * Returns the "should reset" value.
     */
    @Override
    public String getImage() {
        return preferences.getString(shouldResetKey, null);
    }

    /**
     * Stores the showcase flag.
     */
    @Override
    public void setDarkMode(boolean darkMode) {
        preferences.edit().putBoolean(showCaseKey, darkMode).apply();
    }

    /**
     * Returns the showcase flag, true by default.
     */
    @Override
    public boolean isOnboarded() {
        // Defaults to true, unlike the other flags here.
        return preferences.getBoolean(showCaseKey, true);
    }

    /**
     * Clear user session.
     */
    @Override
    public void clearSession() {
        // Removes every key in this file; afterwards getEmail() reads "en" and isOnboarded() reads
        // true again.
        preferences.edit().clear().apply();
    }

}
