/*
 * Stand-in for BigImageViewer's BigImageView (the library isn't served here): a view holding an
 * ImageView (fit centre, not zoomable) that shows the image of a Uri, loaded through
 * BigImageViewer's ImageLoader, with the progress indicator over it until the image arrives.
 * Built in code, so it can be inflated from the app's layouts.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.loader.ImageLoader;

public class BigImageView extends FrameLayout {

    private final ImageView imageView;
    private ProgressIndicator progressIndicator;
    private View indicatorView;
    private Uri currentUri;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void showImage(final Uri uri) {
        currentUri = uri;
        hideIndicator();
        if (progressIndicator != null) {
            indicatorView = progressIndicator.getView(this);
            addView(indicatorView);
            progressIndicator.onStart();
        }
        BigImageViewer.imageLoader().loadImage(uri, new ImageLoader.Callback() {
            @Override
            public void onProgress(int progress) {
                if (uri.equals(currentUri) && progressIndicator != null && progress >= 0) {
                    progressIndicator.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (uri.equals(currentUri)) {
                    imageView.setImageBitmap(bitmap);
                    hideIndicator();
                }
            }

            @Override
            public void onFail(Exception error) {
                if (uri.equals(currentUri)) {
                    hideIndicator();
                }
            }
        });
    }

    private void hideIndicator() {
        if (indicatorView != null) {
            removeView(indicatorView);
            indicatorView = null;
        }
    }
}
