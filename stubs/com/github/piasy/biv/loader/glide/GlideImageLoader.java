/*
 * Stand-in for BigImageViewer's GlideImageLoader (the library and Glide aren't served here): fetches
 * the image over HTTP with HttpURLConnection on a background thread, decodes it (halved until no side
 * exceeds 2048 px) and hands progress and the Bitmap to the callback on the main thread.
 */
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlideImageLoader implements ImageLoader {

    private static final int MAX_SIDE = 2048;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GlideImageLoader() {
    }

    /**
     * The context is ignored in this stub; the library's loader hands it to Glide.
     */
    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader();
    }

    @Override
    public void loadImage(final Uri uri, final Callback callback) {
        // Each call downloads the image again and keeps no cache, unlike the library's loader,
        // which goes through Glide's disk cache and hands over a file.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decode(download(uri, callback));
                    if (bitmap == null) {
                        throw new IOException("Cannot decode the image at " + uri);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(bitmap);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e);
                        }
                    });
                }
            }
        });
    }

    private byte[] download(Uri uri, final Callback callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            long total = connection.getContentLength();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long received = 0;
            int lastProgress = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                received += n;
                final int progress = total > 0 ? (int) (received * 100 / total) : -1;
                if (progress > lastProgress) {
                    lastProgress = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress);
                        }
                    });
                }
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
