package com.velrodor.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Offers a new version (extras url, title, desc, isForced): "upgrade" opens the download URL;
 * a forced upgrade can't be dismissed.
 */
public class AppUpgradeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        final String url = in.getStringExtra("url");
        final boolean forced = in.getBooleanExtra("isForced", false);
        String title = in.getStringExtra("title");
        AlertDialog.Builder b = new AlertDialog.Builder(this)
                .setTitle(TextUtils.isEmpty(title) ? getString(com.gooao.app.android.R.string.upgrade_title) : title)
                .setMessage(in.getStringExtra("desc"))
                .setCancelable(!forced)
                .setPositiveButton(com.gooao.app.android.R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception ignored) {
                        }
                        if (!forced) {
                            finish();
                        }
                    }
                });
        if (!forced) {
            b.setNegativeButton(com.gooao.app.android.R.string.upgrade_later, null);
        }
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!forced) {
                    finish();
                }
            }
        });
        b.show();
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("isForced", false)) {
            super.onBackPressed();
        }
    }
}
