/*
 * Stand-in for BigImageViewer's entry point (com.github.piasy.biv; the library isn't served here):
 * holds the ImageLoader that every BigImageView loads its images through.
 */
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {

    private static volatile ImageLoader imageLoader;

    private BigImageViewer() {
    }

    public static void initialize(ImageLoader imageLoader) {
        BigImageViewer.imageLoader = imageLoader;
    }

    public static ImageLoader imageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("BigImageViewer.initialize(loader) must be called first");
        }
        return imageLoader;
    }
}
