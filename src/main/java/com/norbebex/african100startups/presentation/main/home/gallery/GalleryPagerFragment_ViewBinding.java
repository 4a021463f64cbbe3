/*
 * Assigns GalleryPagerFragment's imageView from the view with id image on construction, and clears
 * it on unbind.
 */
package com.norbebex.african100startups.presentation.main.home.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class GalleryPagerFragment_ViewBinding implements Unbinder {
    private GalleryPagerFragment target;

    public GalleryPagerFragment_ViewBinding(GalleryPagerFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no such id or the view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryPagerFragment target = this.target;
        // The first unbind nulled target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
