package com.norbebex.african100startups.presentation.main.listener;

import android.widget.ImageView;

/**
 * Shows an image for the given item in the given ImageView.
 */
public interface ImageLoader<T> {

    void loadInto(T item, ImageView imageView);

}
