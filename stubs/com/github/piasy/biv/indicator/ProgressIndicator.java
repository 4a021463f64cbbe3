/*
 * Stand-in for BigImageViewer's indicator.ProgressIndicator (the library isn't served here): the view
 * BigImageView shows over the image while it loads, and the progress it is told.
 */
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ProgressIndicator {

    View getView(BigImageView parent);

    void onStart();

    /** Percent loaded, 0..100. */
    void onProgress(int progress);
}
