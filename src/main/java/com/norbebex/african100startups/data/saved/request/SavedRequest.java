/*
 * Request carrying the inherited language and a user id that Gson names user_id. It is also
 * Parcelable, so it can be put into a Bundle or Intent.
 */
package com.norbebex.african100startups.data.saved.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class SavedRequest extends Language implements Parcelable {

    /**
     * CREATOR is the static field Android looks up to rebuild a SavedRequest from a Parcel; its
     * helpers just call the private Parcel constructor and allocate arrays.
     */
    public static final Parcelable.Creator<SavedRequest> CREATOR = new Parcelable.Creator<SavedRequest>() {
        @Override
        public SavedRequest createFromParcel(Parcel in) {
            return createRequest(in);
        }

        @Override
        public SavedRequest[] newArray(int size) {
            return createArray(size);
        }

        public SavedRequest createRequest(Parcel parcel) {
            return new SavedRequest(parcel);
        }

        public SavedRequest[] createArray(int size) {
            return new SavedRequest[size];
        }
    };

    @SerializedName("user_id")
    private String userId;

    private SavedRequest(Parcel in) {
        // Fields must be read in the order writeToParcel wrote them: the superclass's fields
        // first, then userId.
        super(in);
        this.userId = in.readString();
    }

    /**
     * Leaves userId null.
     */
    public SavedRequest() {
    }

    public SavedRequest(String language, String userId) {
        super(language);
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }
}
