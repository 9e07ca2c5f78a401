/*
 * Measures and clears the app's internal cache directory and, when external storage reports
 * MEDIA_MOUNTED, its external cache directory too. Both getCacheSize and clearCache walk the
 * directory trees recursively through their helpers, and formatFileSize turns a byte total into a
 * short text with a unit.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓冲相关工具类。
 *
 */
public class CacheUtils {
    /**
     * 格式化文件大小的显示。
     *
     * @param size 传入文件的字节大小
     * @return 带有单位的字符串
     */
    public static String formatFileSize(long size) {
        // Each step divides by 1024 and the first unit whose value is below 1 stops the chain,
        // e.g. 500 gives "500B" and 2048 gives "2.00KB"; values are rounded half up to two
        // decimals.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The double goes through Double.toString before BigDecimal so the decimal shown is
            // the short printed form of the double, not its full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraByte);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
    /**
     * 获取缓冲的大小
     */
    public static long getCacheSize(Context context) {
        long cacheSize = 0;
        // /data/data/<application package>/cache
        cacheSize += getFileSize(context.getCacheDir());
        // getExternalCacheDir can give null, which getFileSize turns into 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // /storage/sdcard/Android/data/<application package>/cache
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }
    /**
     * 获取文件大小，文件夹的话则递归相加，不是文件和文件夹的话返回0。单位B
     * @param dirOrFile 文件或文件夹
     * @return 字节大小
     */
    private static long getFileSize(File dirOrFile) {
        if (dirOrFile == null) {
            return 0;
        }
        long fileSize = 0;
        try {
            if (dirOrFile.isDirectory()) {
                // Subdirectories recurse, plain files add their length, anything else adds 0; an
                // exception anywhere, such as from a null listing, is printed and the total
                // counted so far is returned.
                for (File file : dirOrFile.listFiles()) {
                    fileSize += (file.isDirectory() ? getFileSize(file) :
                            file.isFile() ? file.length() : 0);
                }
            } else if (dirOrFile.isFile()) {
                fileSize = dirOrFile.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }
    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // /data/data/包名/cache
        deleteFile(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // /storage/sdcard/Android/data/包名/cache
            deleteFile(context.getExternalCacheDir());
        }
    }
    /**
     * 删除文件，文件夹的则删除文件夹里所有文件，不是文件和文件夹的话不操作。
     * @param dirOrFile 文件或文件夹
     */
    public static void deleteFile(File dirOrFile) {
        if (dirOrFile == null || !dirOrFile.exists()) return;
        try {
            // Children are deleted first and the directory itself last, because a directory can
            // only be removed once empty; so clearCache removes the cache directories themselves,
            // not just their content. Failures are ignored.
            if (dirOrFile.isDirectory()) {
                for (File file : dirOrFile.listFiles()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteFile(file);
                    }
                }
                dirOrFile.delete();
            } else if (dirOrFile.isFile()) {
                dirOrFile.delete();
            }
        } catch (Exception e) {
            // NO-OP
        }
    }

}
