/*
 * Stand-in for ChatKit's commons.ImageLoader (the library isn't served here): the callback the chat
 * adapters use to load an avatar or dialog photo into an ImageView; the app implements it with Picasso.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
