/*
 * Holds an investor, either read by Gson or built through setters: its identity and contact
 * fields, country id, interests and favourite flag. It passes through a Parcel field by field,
 * with the interests written as a typed list of Interest. Equality and the hash code use only the
 * id. Two copies of the same investor therefore count as one entry in lists and sets, even when
 * their favourite flag or interests differ.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * An investor, with the interests it invests in and whether the user has favourited it.
 */
public class Profile implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("email")
    private String email;
    @SerializedName("bio")
    private String bio;
    @SerializedName("country_id")
    private String countryId;
    /**
     * Interest equality is by id, so an investor's interests can be matched against other Interest
     * objects or filter items that carry the same id.
     */
    @SerializedName("interests")
    private List<Interest> interests;
    /**
     * "1" when the user has favourited this investor, "0" otherwise.
     */
    @SerializedName("favourite")
    private String favourite;

    public Profile() {
    }

    protected Profile(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        image = in.readString();
        email = in.readString();
        bio = in.readString();
        countryId = in.readString();
        // Read after countryId and before favourite, the same place writeTypedList puts the list.
        // Interest.CREATOR rebuilds each element, and a list written as null comes back as null.
        interests = in.createTypedArrayList(Interest.CREATOR);
        favourite = in.readString();
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * Two investors are equal when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than using instanceof, so an instance of a subclass never
        // equals a Profile, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        Profile profile = (Profile) o;
        // Two profiles whose ids are both null are equal. hashCode agrees with this, because
        // Objects.hash of a null id always gives the same value.
        return Objects.equals(id, profile.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(email);
        dest.writeString(bio);
        dest.writeString(countryId);
        // writeTypedList writes a marker for a null list, and createTypedArrayList in the Parcel
        // constructor reads that marker back as null.
        dest.writeTypedList(interests);
        dest.writeString(favourite);
    }
}
