package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.Objects;

/**
 * An interest; the same list serves as the industries a startup belongs to.
 */
public class Interest implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public Interest() {
    }

    protected Interest(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title, under the name the startup screens read an industry by.
     */
    public String getName() {
        return title;
    }

    /**
     * Equal to another interest, or to a filter item, with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof FilterItem) return Objects.equals(id, ((FilterItem) o).getId());
        if (o == null || getClass() != o.getClass()) return false;
        Interest interest = (Interest) o;
        return Objects.equals(id, interest.id);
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
        dest.writeString(title);
    }
}
