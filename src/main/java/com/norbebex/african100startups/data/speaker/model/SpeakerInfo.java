package com.norbebex.african100startups.data.speaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable time slot id and day id pair that can be passed as a Parcelable.
 */
public class SpeakerInfo implements Parcelable {

    private final String slotId;

    private final String dayId;

    public SpeakerInfo(String slotId, String dayId) {
        this.slotId=slotId;
        this.dayId=dayId;
    }

    /**
     * Reads slotId then dayId, matching the order writeToParcel writes. Changing one order without
     * the other swaps the two fields.
     */
    protected SpeakerInfo(Parcel in) {
        slotId = in.readString();
        dayId = in.readString();
    }

    public String getSlotId() {
        return this.slotId;
    }

    public String getDayId() {
        return dayId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
        dest.writeString(dayId);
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
