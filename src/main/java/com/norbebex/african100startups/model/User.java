/*
 * Carries the signed-in user's profile from the login and signup responses and through a Parcel
 * between components, and can be rebuilt field by field through its setters. The role is the only
 * field that changes form: Gson maps it by constant name, while the Parcel and setType carry its
 * label and turn it back with UserRole.fromLabel. Country and interest travel as nested
 * Parcelables, and the two booleans travel as single bytes.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as login and signup return it, and as the session store keeps it.
 */
public class User implements Parcelable {

    /**
     * The account roles. The server sends the constant name; the label is the text shown for the
     * role and what the session store keeps, and toString() gives the label, so fromLabel reads it
     * back.
     */
    public enum UserRole {
        Startup("Startup"),
        Investor("Investor"),
        Participant("Participant"),
        Speaker("Speaker"),
        /**
         * This is the only constant whose label differs from its name, so it is the one case where
         * passing name() to fromLabel or setType gives null.
         */
        Startup_owner("Startup Owner");

        private final String label;

        UserRole(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Null when no role has the given label.
         */
        public static UserRole fromLabel(String label) {
            // Matches case-sensitively, so "startup" or a null label finds no role; the loop
            // returns the first match, which is the only one while the labels stay distinct.
            for (UserRole role : values()) {
                if (role.label.equals(label)) {
                    return role;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    /**
     * Null when the JSON has no type or, under Gson's default enum handling, a value that names no
     * constant.
     */
    @SerializedName("type")
    private UserRole type;
    @SerializedName("lang")
    private String lang;
    @SerializedName("country")
    private Member country;
    @SerializedName("interest")
    private Interest interest;
    @SerializedName("allow_notifications")
    private boolean allowNotifications;
    @SerializedName("profile_completed")
    private boolean profileCompleted;
    @SerializedName("user_auth")
    private String userAuth;
    @SerializedName("first_login")
    private String firstLogin;

    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        image = in.readString();
        // The role arrives as its label, not its ordinal or name; fromLabel turns the null written
        // for a missing role back into null.
        String typeLabel = in.readString();
        type = UserRole.fromLabel(typeLabel);
        lang = in.readString();
        // Each nested Parcelable is read with its own class's loader; these reads follow the write
        // order in writeToParcel, which every field here must keep.
        country = in.readParcelable(Member.class.getClassLoader());
        interest = in.readParcelable(Interest.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        allowNotifications = in.readByte() != 0;
        profileCompleted = in.readByte() != 0;
        userAuth = in.readString();
        firstLogin = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public UserRole getType() {
        return type;
    }

    /**
     * Takes the role's label (its toString()).
     */
    public void setType(String type) {
        // An unknown label, including a constant name such as "Startup_owner", leaves type null
        // rather than throwing.
        this.type = UserRole.fromLabel(type);
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Member getCountry() {
        return country;
    }

    public void setCountry(Member country) {
        this.country = country;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
    }

    /**
     * The "must change password" flag, "1" or "0".
     */
    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(image);
        // Writes null for a missing role so the reader's fromLabel yields null again; for
        // Startup_owner it writes "Startup Owner", which fromLabel maps back to the same constant.
        dest.writeString(type == null ? null : type.getLabel());
        dest.writeString(lang);
        dest.writeParcelable(country, flags);
        dest.writeParcelable(interest, flags);
        dest.writeByte((byte) (allowNotifications ? 1 : 0));
        dest.writeByte((byte) (profileCompleted ? 1 : 0));
        dest.writeString(userAuth);
        dest.writeString(firstLogin);
    }
}
