/*
 * A startup profile that Gson fills from the named JSON keys, with its industry nested as an
 * Interest. It is passed between screens as a Parcelable. Every value except industry is kept as a
 * string, including rate and favourite. equals and hashCode use only the id, so two copies of the
 * same startup with different details count as equal. getCountryId is the only getter that changes
 * what it returns, replacing missing values with a fixed text.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Startup implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("cover")
    private String cover;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("favourite")
    @Expose
    private String favourite;
    @SerializedName("industry")
    @Expose
    private Interest industry;
    @SerializedName("startup_facebook")
    @Expose
    private String startupFacebook;
    @SerializedName("startup_twitter")
    @Expose
    private String startupTwitter;
    @SerializedName("startup_website")
    @Expose
    private String startupWebsite;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, starting with id and then
     * name. A field added or moved on one side must be moved on the other, or every later value is
     * read into the wrong field.
     */
    protected Startup(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
        image = in.readString();
        email = in.readString();
        bio = in.readString();
        countryId = in.readString();
        rate = in.readString();
        favourite = in.readString();
        // Passing Interest's class loader lets the Parcel rebuild the nested Interest object that
        // was written by writeParcelable.
        industry = in.readParcelable(Interest.class.getClassLoader());
        startupFacebook = in.readString();
        startupTwitter = in.readString();
        startupWebsite = in.readString();
    }

    /**
     * No-argument constructor for building a startup in code and filling it through the setters.
     */
    public Startup(){

    }
    public static final Creator<Startup> CREATOR = new Creator<Startup>() {
        @Override
        public Startup createFromParcel(Parcel in) {
            return new Startup(in);
        }

        @Override
        public Startup[] newArray(int size) {
            return new Startup[size];
        }
    };

    public Interest getIndustry() {
        return industry;
    }

    public void setIndustry(Interest industry) {
        this.industry = industry;
    }

    public String getStartupFacebook() {
        return startupFacebook;
    }

    public void setStartupFacebook(String startupFacebook) {
        this.startupFacebook = startupFacebook;
    }

    public String getStartupTwitter() {
        return startupTwitter;
    }

    public void setStartupTwitter(String startupTwitter) {
        this.startupTwitter = startupTwitter;
    }

    public String getStartupWebsite() {
        return startupWebsite;
    }

    public void setStartupWebsite(String startupWebsite) {
        this.startupWebsite = startupWebsite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Both a real null and the literal text "null" return the placeholder "no country found", so
     * callers of this getter never receive null. setCountryId still stores whatever it is given,
     * and writeToParcel writes the raw field, not this placeholder.
     */
    public String getCountryId() {
        if(countryId != null && !countryId.equals("null")){
            return countryId;
        }else {
            return "no country found";
        }
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Equality is by id only; two startups that both have a null id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Startup startup = (Startup) o;
        return Objects.equals(id, startup.id);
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
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(image);
        dest.writeString(email);
        dest.writeString(bio);
        dest.writeString(countryId);
        dest.writeString(rate);
        dest.writeString(favourite);
        // industry sits between favourite and startupFacebook in the stream, matching its read
        // position in the Parcel constructor. The same flags are passed through to the nested
        // object.
        dest.writeParcelable(industry, flags);
        dest.writeString(startupFacebook);
        dest.writeString(startupTwitter);
        dest.writeString(startupWebsite);
    }
}
