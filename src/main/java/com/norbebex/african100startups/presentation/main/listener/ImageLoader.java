package com.norbebex.african100startups.presentation.main.listener;

import android.widget.ImageView;

/**
 * Called when a row is tapped, with the row's item and its image (the shared element of the
 * transition to the item's screen).
 */
public interface ImageLoader<T> {

    void onRowClick(T item, ImageView imageView);

}
