package com.velrodor.base.image.loader;

/** Told whether an image request ended in the view. */
public interface ImageLoadListener {
    void onSuccess();

    void onFailure();
}
