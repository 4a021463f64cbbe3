package com.norbebex.african100startups.presentation.main.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Interest;

import java.util.Objects;

/**
 * One row of the filter sheet: the id it filters by, the title it shows and an optional image.
 */
public class FilterItem implements Parcelable {
    private String id;
    private String title;
    private String imageUrl;

    public FilterItem(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    protected FilterItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Equal to another filter item, an interest or a track tag with the same id, as the
     * interest and tag are equal to it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Interest) return Objects.equals(id, ((Interest) o).getId());
        if (o instanceof FilterTag) return Objects.equals(id, ((FilterTag) o).getId());
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((FilterItem) o).id);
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
        dest.writeString(imageUrl);
    }
}
