/*
 * Loads server-hosted images into ImageViews with Picasso. Each full URL is built by joining
 * ServerAddress.URL, the "startups_app/uploads/" path and the given file name. The three overloads
 * differ in whether a progress bar is shown and whether a placeholder drawable is used. Where a
 * progress bar is passed, it is shown before the request starts and hidden by Picasso's callback
 * on both success and error.
 */
package com.norbebex.african100startups.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageLoader {

    public static void loadImage(Picasso picasso, ImageView imageView, ProgressBar loadingProgressBarView, String imageUrl, int placeHolderResourceId){
        StringBuilder imageBuilder = new StringBuilder();
        // The parts are joined without any separator logic. For example, "logo.png" gives
        // ServerAddress.URL immediately followed by "startups_app/uploads/logo.png".
        imageBuilder.append(ServerAddress.URL + "startups_app/uploads/").append(imageUrl);

        // The progress bar is optional; a null bar is skipped here and in both callbacks.
        if(loadingProgressBarView != null)
            loadingProgressBarView.setVisibility(View.VISIBLE);

        // The placeholder resource stays in the ImageView while the download runs.
        picasso.load(imageBuilder.toString())
                .placeholder(placeHolderResourceId)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if(loadingProgressBarView != null)
                            loadingProgressBarView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        if(loadingProgressBarView != null)
                            loadingProgressBarView.setVisibility(View.GONE);
                    }
                });
    }

    public static void loadImage(Picasso picasso, ImageView imageView, ProgressBar loadingProgressBarView, String imageUrl){
        StringBuilder imageBuilder = new StringBuilder();
        imageBuilder.append(ServerAddress.URL + "startups_app/uploads/").append(imageUrl);

        if(loadingProgressBarView != null)
            loadingProgressBarView.setVisibility(View.VISIBLE);

        // Same flow as the overload above, except no placeholder resource is set.
        picasso.load(imageBuilder.toString()).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if(loadingProgressBarView != null)
                    loadingProgressBarView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                if(loadingProgressBarView != null)
                    loadingProgressBarView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * No progress bar and no callback, so the caller is not told whether the load succeeded or
     * failed.
     */
    public static void loadImage(Picasso picasso, ImageView imageView, String imageUrl){
        StringBuilder imageBuilder = new StringBuilder();
        imageBuilder.append(ServerAddress.URL + "startups_app/uploads/").append(imageUrl);
        picasso.load(imageBuilder.toString()).into(imageView);
    }
}
