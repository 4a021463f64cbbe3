/*
 * Startup list request that Gson serializes with the user id under user_id, and that can also be
 * passed between Android components as a Parcelable.
 */
package com.norbebex.african100startups.data.users.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class UserRequest extends Language implements Parcelable {

    @SerializedName(value = "user_id")
    String userId;

    /**
     * Reads the Language part through super(in) before userId, matching writeToParcel, which
     * writes the base first; changing either order makes the fields read back wrong.
     */
    protected UserRequest(Parcel in) {
        super(in);
        userId = in.readString();
    }

    public UserRequest(String language, String userId) {
        super(language);
        this.userId = userId;
    }

    /**
     * Leaves userId null and relies on Language's no-argument constructor.
     */
    public UserRequest() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserRequest> CREATOR = new Creator<UserRequest>() {
        @Override
        public UserRequest createFromParcel(Parcel in) {
            return new UserRequest(in);
        }

        @Override
        public UserRequest[] newArray(int size) {
            return new UserRequest[size];
        }
    };
}
