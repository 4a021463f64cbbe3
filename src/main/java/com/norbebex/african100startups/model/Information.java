/*
 * Holds an information page read by Gson: its id, title, HTML details and image. It declares only
 * the protected Parcel constructor, so callers get instances from Gson or from CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order: id, title, details,
 * image.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An information page. Its details are HTML.
 */
public class Information implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String details;
    @SerializedName("image")
    private String image;

    protected Information(Parcel in) {
        id = in.readString();
        title = in.readString();
        details = in.readString();
        image = in.readString();
    }

    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel in) {
            return new Information(in);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(image);
    }
}
