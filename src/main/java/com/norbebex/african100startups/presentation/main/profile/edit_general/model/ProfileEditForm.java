package com.norbebex.african100startups.presentation.main.profile.edit_general.model;

import android.graphics.Bitmap;

/**
 * Mutable form state for the general profile edit: a photo bitmap and bio text.
 */
public class ProfileEditForm {
    private Bitmap photo;
    private String bio;

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }
}
