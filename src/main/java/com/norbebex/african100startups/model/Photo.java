package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's image file name after a profile edit.
 */
public class Photo {
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
