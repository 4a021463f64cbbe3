/*
 * Holds a country read by Gson from the id, country_name and country_image_file keys, stored here
 * as id, name and image; the setters can also fill it. It moves through a Parcel as three strings.
 * The Parcel constructor must read them in the order writeToParcel writes them: id, name, image.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country, with the file name of its flag image.
 */
public class Member implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("country_name")
    private String name;
    @SerializedName("country_image_file")
    private String image;

    public Member() {
    }

    protected Member(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
    }
}
