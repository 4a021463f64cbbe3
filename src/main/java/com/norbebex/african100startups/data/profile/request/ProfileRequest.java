/*
 * Profile-completion request filled through setters, which Gson serialises under the
 * SerializedName keys and which Android can parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order: first the Language part through super, then userId,
 * mobile, industryId, interestIds and availableTimes. Changing one side without the other makes
 * every later field read wrong.
 */
package com.norbebex.african100startups.data.profile.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;
import com.norbebex.african100startups.model.AvailableDate;

import java.util.ArrayList;
import java.util.List;

public class ProfileRequest extends Language implements Parcelable {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("industry_id")
    @Expose
    private String industryId;
    @SerializedName("interestIds")
    @Expose
    private List<String> interestIds = null;
    @SerializedName("availableTimes")
    @Expose
    private List<AvailableDate> availableTimes = null;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of the
     * given size with every slot null.
     */
    public final static Parcelable.Creator<ProfileRequest> CREATOR = new Creator<ProfileRequest>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ProfileRequest createFromParcel(Parcel in) {
            return new ProfileRequest(in);
        }

        public ProfileRequest[] newArray(int size) {
            return (new ProfileRequest[size]);
        }

    };

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public ProfileRequest() {
    }

    protected ProfileRequest(Parcel in) {
        super(in);
        this.userId = ((String) in.readValue((String.class.getClassLoader())));
        this.mobile = ((String) in.readValue((String.class.getClassLoader())));
        this.industryId = ((String) in.readValue((String.class.getClassLoader())));
        // Each list is created fresh before readList fills it, so after unparcelling both list
        // fields refer to new ArrayList instances, never null.
        this.interestIds = new ArrayList<>();
        in.readList(this.interestIds, (String.class.getClassLoader()));
        this.availableTimes = new ArrayList<>();
        in.readList(this.availableTimes, (AvailableDate.class.getClassLoader()));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setInterestIds(List<String> interestIds) {
        this.interestIds = interestIds;
    }

    public void setAvailableTimes(List<AvailableDate> availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(userId);
        dest.writeValue(mobile);
        dest.writeValue(industryId);
        dest.writeList(interestIds);
        dest.writeList(availableTimes);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
