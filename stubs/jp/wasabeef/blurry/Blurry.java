/*
 * Stand-in for jp.wasabeef's Blurry (no pre-AndroidX version is served here): onto(group) draws the
 * group at 1/8 size, box-blurs that copy (radius 10 of its pixels) and lays it over the group as an
 * ImageView filling it; with async() the blur runs on a background thread. delete(group) removes the
 * overlay. Nothing is drawn for a group that has no size yet.
 */
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Unlike Blurry, whose Composer also offers radius(), sampling(), color() and animate(), this one
 * has only async() and onto(). The sampling factor and blur radius are fixed by the constants
 * below and cannot be set by the caller.
 */
public final class Blurry {

    private static final String TAG = Blurry.class.getName();
    private static final int SAMPLING = 8;
    private static final int RADIUS = 10;

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static void delete(ViewGroup group) {
        View overlay = group.findViewWithTag(TAG);
        if (overlay != null && overlay != group) {
            group.removeView(overlay);
        }
    }

    public static class Composer {
        private final Context context;
        private boolean async;

        Composer(Context context) {
            this.context = context;
        }

        public Composer async() {
            async = true;
            return this;
        }

        public void onto(final ViewGroup group) {
            int width = group.getWidth() / SAMPLING;
            int height = group.getHeight() / SAMPLING;
            if (width <= 0 || height <= 0) {
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / SAMPLING, 1f / SAMPLING);
            group.draw(canvas);
            if (!async) {
                addOverlay(group, blur(bitmap));
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap blurred = blur(bitmap);
                    group.post(new Runnable() {
                        @Override
                        public void run() {
                            addOverlay(group, blurred);
                        }
                    });
                }
            }).start();
        }

        private void addOverlay(ViewGroup group, Bitmap blurred) {
            ImageView overlay = new ImageView(context);
            overlay.setTag(TAG);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageBitmap(blurred);
            group.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Box blur in place: a horizontal then a vertical pass, each averaging RADIUS pixels either side. */
    static Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] pass = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boxPass(pixels, pass, width, height, true);
        boxPass(pass, pixels, width, height, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxPass(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
