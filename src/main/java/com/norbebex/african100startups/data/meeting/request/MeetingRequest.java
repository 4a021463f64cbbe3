/*
 * Holds the body of a schedule-meeting call. Gson serializes the four ids under their snake_case
 * names, next to the language kept by the Language superclass, and the same fields can be passed
 * between Android components as a Parcel.
 */
package com.norbebex.african100startups.data.meeting.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class MeetingRequest extends Language implements Parcelable {

    @Expose
    @SerializedName("sender_id")
    private String senderId;

    @Expose
    @SerializedName("receiver_id")
    private String receiverId;

    @Expose
    @SerializedName("timeslot_id")
    private String timeslotId;

    @Expose
    @SerializedName("date_id")
    private String dateId;

    /**
     * Reads in exactly the order writeToParcel writes: superclass fields first, then sender,
     * receiver, timeslot and date. Changing one order without the other shifts every value into
     * the wrong field.
     */
    protected MeetingRequest(Parcel in) {
        super(in);
        senderId = in.readString();
        receiverId = in.readString();
        timeslotId = in.readString();
        dateId = in.readString();
    }

    public MeetingRequest(String lang, String senderId, String receiverId, String timeslotId, String dateId) {
        super(lang);
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.timeslotId = timeslotId;
        this.dateId = dateId;
    }

    /**
     * Leaves all four ids null.
     */
    public MeetingRequest() {
    }

    public static final Creator<MeetingRequest> CREATOR = new Creator<MeetingRequest>() {
        @Override
        public MeetingRequest createFromParcel(Parcel in) {
            return new MeetingRequest(in);
        }

        @Override
        public MeetingRequest[] newArray(int size) {
            return new MeetingRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so the superclass data comes before the ids, matching the read order in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(timeslotId);
        dest.writeString(dateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
