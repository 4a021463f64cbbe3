package com.norbebex.african100startups.data.speaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable name and title pair that can be passed as a Parcelable.
 */
public class SpeakerInfo implements Parcelable {

    private final String name;

    private final String title;

    public SpeakerInfo(String name, String title) {
        this.name=name;
        this.title=title;
    }

    /**
     * Reads name then title, matching the order writeToParcel writes. Changing one order without
     * the other swaps the two fields.
     */
    protected SpeakerInfo(Parcel in) {
        name = in.readString();
        title = in.readString();
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SpeakerInfo> CREATOR = new Creator<SpeakerInfo>() {
        @Override
        public SpeakerInfo createFromParcel(Parcel in) {
            return new SpeakerInfo(in);
        }

        @Override
        public SpeakerInfo[] newArray(int size) {
            return new SpeakerInfo[size];
        }
    };
}
