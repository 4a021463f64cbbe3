/*
 * Stand-in for BigImageViewer's BigImageView (the library isn't served here): a view holding an
 * ImageView that shows the image of a Uri, loaded through BigImageViewer's ImageLoader, with the
 * progress indicator over it until the image arrives. The image fits the view and zooms (up to 4x)
 * by pinch or double tap, and pans by drag while zoomed. Built in code, so it can be inflated from
 * the app's layouts.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.loader.ImageLoader;

/**
 * The whole image is shown as one Bitmap in an ImageView here; the library's view shows the cached
 * file through SubsamplingScaleImageView, which decodes it in tiles.
 */
public class BigImageView extends FrameLayout {

    private final ImageView imageView;
    private ProgressIndicator progressIndicator;
    private View indicatorView;
    private Uri currentUri;
    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector pinch;
    private final GestureDetector gestures;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(zoomScale() > 1 ? 0 : 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent current, float dx, float dy) {
                if (zoomScale() > 1) {
                    zoom.postTranslate(-dx, -dy);
                    showMatrix();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        pinch.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Zooms by the factor about the point, kept between the fitted size (where it re-centres) and 4x. */
    private void zoomBy(float factor, float x, float y) {
        float scale = Math.max(1, Math.min(4, zoomScale() * factor));
        if (scale == 1) {
            zoom.reset();
        } else {
            zoom.postScale(scale / zoomScale(), scale / zoomScale(), x, y);
        }
        showMatrix();
    }

    private float zoomScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void fitImage() {
        if (imageView.getDrawable() != null) {
            fit.setRectToRect(new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            zoom.reset();
            showMatrix();
        }
    }

    private void showMatrix() {
        Matrix shown = new Matrix(fit);
        shown.postConcat(zoom);
        imageView.setImageMatrix(shown);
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
                    fitImage();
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
