/*
 * Stand-in for BigImageViewer's loader.ImageLoader (the library isn't served here), reduced to what
 * BigImageView needs: load the image at a Uri and report progress and the result on the main thread.
 */
package com.github.piasy.biv.loader;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageLoader {

    void loadImage(Uri uri, Callback callback);

    interface Callback {
        /** Percent of the image received, 0..100. */
        void onProgress(int progress);

        void onSuccess(Bitmap bitmap);

        void onFail(Exception error);
    }
}
