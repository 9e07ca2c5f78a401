/*
 * Runs on the activity's worker thread and writes the snapshot bytes to a fixed file in the
 * external cache directory, replacing any earlier one. After a successful write it posts
 * ShareRunnable to the main handler. Null or empty bytes do nothing, and an IOException is only
 * printed, so no share starts.
 */
package com.velrodor.market.stock;

import com.velrodor.taf.util.FileUtil;

import java.io.File;
import java.io.IOException;

class SaveSnapRunnable implements Runnable {
    final MarketStockActivity activity;
    final byte[] snapImage;
    final int shareType;

    SaveSnapRunnable(MarketStockActivity activity, byte[] snapImage, int shareType) {
        this.activity = activity;
        this.snapImage = snapImage;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        if (snapImage != null && snapImage.length > 0) {
            // The fixed file name means each share overwrites the previous snapshot.
            String path = activity.getExternalCacheDir() + "/stock_share" + ".png";
            File file;
            try {
                file = new File(path);
                file.getParentFile().mkdirs();
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();

                // 先写入图片，再在主线程发起分享
                FileUtil.writeToFile(snapImage, file);
                // The share is posted only after the write succeeds, so doShare always finds the
                // file complete.
                activity.mMainHandler.post(new ShareRunnable(this, path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
