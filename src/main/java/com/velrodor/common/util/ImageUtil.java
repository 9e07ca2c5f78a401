package com.velrodor.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads image files and shrinks image bytes below a size limit (JPEG re-encoding). */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** The file's bytes; empty when it can't be read. */
    public static byte[] readBytes(Context context, File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(0, file.length()));
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * JPEG bytes of the image no larger than maxLength: lower quality first, then half size,
     * until it fits. Bytes that aren't a decodable image are returned unchanged.
     */
    public static byte[] compress(Context context, byte[] content, long maxLength) {
        if (content == null || content.length <= maxLength) {
            return content;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
        if (bitmap == null) {
            return content;
        }
        byte[] result = content;
        while (true) {
            for (int quality = 90; quality >= 30; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                result = out.toByteArray();
                if (result.length <= maxLength) {
                    return result;
                }
            }
            if (bitmap.getWidth() < 64 || bitmap.getHeight() < 64) {
                return result;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
    }
}
