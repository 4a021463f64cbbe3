package com.norbebex.african100startups.presentation.main.profile.edit_general.model;

import android.graphics.Bitmap;

/**
 * Mutable form state for the general profile edit: the picked photo bitmap and its Base64 text.
 */
public class ProfileEditForm {
    private Bitmap bitmap;
    private String encodedImage;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getEncodedImage() {
        return encodedImage;
    }

    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }
}
