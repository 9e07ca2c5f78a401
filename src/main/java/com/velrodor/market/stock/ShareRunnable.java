/*
 * Runs on the main thread and hands the saved file path and the chosen share type back to the
 * activity's doShare.
 */
package com.velrodor.market.stock;

class ShareRunnable implements Runnable {
    final SaveSnapRunnable saveSnapRunnable;
    final String path;

    ShareRunnable(SaveSnapRunnable saveSnapRunnable, String path) {
        this.saveSnapRunnable = saveSnapRunnable;
        this.path = path;
    }

    @Override
    public void run() {
        saveSnapRunnable.activity.doShare(saveSnapRunnable.shareType, path);
    }
}
