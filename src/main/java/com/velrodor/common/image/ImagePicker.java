package com.velrodor.common.image;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Picks a picture from the camera or the gallery, crops it to an aspect and scales it to a target size
 * (ImagePickerActivity). The result intent carries the output file, or an error: 1 pick failed,
 * 2 no permission (0 cancelled).
 */
public final class ImagePicker {
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_GALLERY = 2;
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FAILED = 1;
    public static final int ERROR_NO_PERMISSION = 2;
    static final String EXTRA_SOURCE = "picker_source";
    static final String EXTRA_ASPECT_X = "picker_aspect_x";
    static final String EXTRA_ASPECT_Y = "picker_aspect_y";
    static final String EXTRA_WIDTH = "picker_width";
    static final String EXTRA_HEIGHT = "picker_height";
    static final String EXTRA_OUTPUT = "picker_output";
    static final String EXTRA_ERROR = "picker_error";

    private final int source;
    private int aspectX;
    private int aspectY;
    private int width;
    private int height;

    private ImagePicker(int source) {
        this.source = source;
    }

    public static ImagePicker fromCamera() {
        return new ImagePicker(SOURCE_CAMERA);
    }

    public static ImagePicker fromGallery() {
        return new ImagePicker(SOURCE_GALLERY);
    }

    public ImagePicker setCropAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public ImagePicker setTargetSize(int w, int h) {
        width = w;
        height = h;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY)
                .putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height);
        activity.startActivityForResult(intent, requestCode);
    }

    public static File getOutputFile(Intent result) {
        String path = result == null ? null : result.getStringExtra(EXTRA_OUTPUT);
        return path == null ? null : new File(path);
    }

    public static int getError(Intent result) {
        return result == null ? ERROR_NONE : result.getIntExtra(EXTRA_ERROR, ERROR_NONE);
    }
}
