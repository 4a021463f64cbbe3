/*
 * Carries an attendee or speaker as Gson reads it, with their role held as a User.UserRole, and
 * moves it through a Parcel. Both Parcel sides keep the order id, name, title, image, bio, role.
 * The role crosses the Parcel as its label text and is turned back into the enum with
 * User.UserRole.fromLabel.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user on the attendee and speaker lists, with the role they take part in.
 */
public class Attendee implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("bio")
    private String bio;
    @SerializedName("type")
    private User.UserRole type;

    protected Attendee(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        image = in.readString();
        bio = in.readString();
        // Rebuilds the role from the label that writeToParcel wrote. A missing role was written as
        // null, so in that case fromLabel receives null.
        type = User.UserRole.fromLabel(in.readString());
    }

    public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel in) {
            return new Attendee(in);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBio() {
        return bio;
    }

    public User.UserRole getType() {
        return type;
    }

    /**
     * The same role as getType(), under the name the role filter reads.
     */
    public User.UserRole getRole() {
        return type;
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
        dest.writeString(bio);
        // Writes the role's label rather than the enum itself, and null when no role is set, so
        // the read side can rebuild the role with fromLabel.
        dest.writeString(type == null ? null : type.getLabel());
    }
}
