package com.velrodor.common.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Runs the camera or gallery for ImagePicker, then crops and scales the picture into a cache file. */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String p = savedInstanceState.getString("camera_file");
            cameraFile = p == null ? null : new File(p);
            return;
        }
        Intent pick;
        if (getIntent().getIntExtra(ImagePicker.EXTRA_SOURCE, ImagePicker.SOURCE_GALLERY) == ImagePicker.SOURCE_CAMERA) {
            cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "picker_camera.jpg");
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_FAILED);
        } catch (SecurityException e) {
            finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_NO_PERMISSION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_NONE);
            return;
        }
        try {
            Bitmap src;
            if (cameraFile != null) {
                src = BitmapFactory.decodeFile(cameraFile.getPath());
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    src = BitmapFactory.decodeStream(in);
                }
            }
            if (src == null) {
                finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_FAILED);
                return;
            }
            Bitmap out = cropAndScale(src);
            File file = new File(getCacheDir(), "picker_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            finishWith(RESULT_OK, file, ImagePicker.ERROR_NONE);
        } catch (SecurityException e) {
            finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_NO_PERMISSION);
        } catch (Exception e) {
            finishWith(RESULT_CANCELED, null, ImagePicker.ERROR_FAILED);
        }
    }

    /** Centre crop to the asked aspect, then scale to the asked size (either may be unset). */
    private Bitmap cropAndScale(Bitmap src) {
        int ax = getIntent().getIntExtra(ImagePicker.EXTRA_ASPECT_X, 0), ay = getIntent().getIntExtra(ImagePicker.EXTRA_ASPECT_Y, 0);
        int w = src.getWidth(), h = src.getHeight();
        Bitmap b = src;
        if (ax > 0 && ay > 0) {
            int cw = w, ch = w * ay / ax;
            if (ch > h) {
                ch = h;
                cw = h * ax / ay;
            }
            b = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        int tw = getIntent().getIntExtra(ImagePicker.EXTRA_WIDTH, 0), th = getIntent().getIntExtra(ImagePicker.EXTRA_HEIGHT, 0);
        return tw > 0 && th > 0 ? Bitmap.createScaledBitmap(b, tw, th, true) : b;
    }

    private void finishWith(int resultCode, File file, int error) {
        Intent result = new Intent().putExtra(ImagePicker.EXTRA_ERROR, error);
        if (file != null) {
            result.putExtra(ImagePicker.EXTRA_OUTPUT, file.getAbsolutePath());
        }
        setResult(resultCode, result);
        finish();
    }
}
