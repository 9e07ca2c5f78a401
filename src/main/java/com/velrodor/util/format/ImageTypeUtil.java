/*
 * Reads the MIME type that BitmapFactory reports for encoded image bytes and returns its
 * lowercased subtype, so image/PNG gives png. It returns an empty string when no image type is
 * reported.
 */
package com.velrodor.util.format;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageTypeUtil {
    public static String getImageType(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (TextUtils.isEmpty(options.outMimeType)) {
            return "";
        }
        if (options.outMimeType.toLowerCase().startsWith("image/")) {
            return options.outMimeType.toLowerCase().replaceFirst("image/", "");
        }
        return "";
    }
}
