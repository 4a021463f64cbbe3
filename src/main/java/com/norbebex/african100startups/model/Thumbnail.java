/*
 * Gson fills image from the "image" key; it stays null if the key is absent.
 */
package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;

/**
 * A gallery image's file name.
 */
public class Thumbnail {
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
