package com.norbebex.african100startups.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {
    /**
     * Shows the page at url in whatever app views web links (the browser).
     */
    public static void openLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
