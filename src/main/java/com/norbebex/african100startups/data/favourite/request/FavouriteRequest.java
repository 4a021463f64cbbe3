/*
 * Request body for adding or removing a favourite, serialized by Gson with snake_case keys and
 * also Parcelable so it can pass through an Android Parcel. writeToParcel writes the three
 * declared fields in order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances from the parcel.
 */
package com.norbebex.african100startups.data.favourite.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class FavouriteRequest extends Language implements Parcelable {

    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("favourite_user_id")
    private String favouriteUserId;
    @Expose
    @SerializedName("favourite")
    private String favourite;

    protected FavouriteRequest(Parcel in) {
        // Reads must match the write order in writeToParcel: user id, favourite user id, flag.
        // readValue and writeValue both handle null, so unset fields survive the round trip.
        userId = (String) in.readValue(String.class.getClassLoader());
        favouriteUserId = (String) in.readValue(String.class.getClassLoader());
        favourite = (String) in.readValue(String.class.getClassLoader());
    }

    public FavouriteRequest() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFavouriteUserId(String favouriteUserId) {
        this.favouriteUserId = favouriteUserId;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(favouriteUserId);
        dest.writeValue(favourite);
    }

    public static final Parcelable.Creator<FavouriteRequest> CREATOR = new Parcelable.Creator<FavouriteRequest>() {
        @Override
        public FavouriteRequest createFromParcel(Parcel in) {
            return new FavouriteRequest(in);
        }

        @Override
        public FavouriteRequest[] newArray(int size) {
            return new FavouriteRequest[size];
        }
    };


}
