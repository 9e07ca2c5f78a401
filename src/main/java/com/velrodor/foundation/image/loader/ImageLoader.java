package com.velrodor.foundation.image.loader;

import android.content.Context;

import com.velrodor.base.image.loader.ImageLoadRequest;

/** Starts an image request (see ImageLoadRequest). */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static ImageLoadRequest load(Context context, String url) {
        return ImageLoadRequest.load(context, url);
    }
}
