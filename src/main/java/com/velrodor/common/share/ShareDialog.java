package com.velrodor.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with the share targets; a tap passes the platform (0 QQ, 1 WeChat friends, 2 WeChat
 * moments) to the listener.
 */
public class ShareDialog {

    public interface OnItemClickListener {
        void onItemClick(ShareDialog dialog, int shareType);
    }

    private static final String[] NAMES = {"QQ", "微信好友", "朋友圈"};
    private static final int[] COLORS = {0xFF12B7F5, 0xFF1AAD19, 0xFF52C41A};
    private final Activity activity;
    private Dialog dialog;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity owner, final OnItemClickListener listener) {
        Activity a = owner != null ? owner : activity;
        if (a == null || a.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new Dialog(a);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = a.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(a);
        row.setPadding(0, (int) (16 * d), 0, (int) (16 * d));
        for (int i = 0; i < NAMES.length; i++) {
            final int type = i;
            TextView item = new TextView(a);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(COLORS[i]);
            item.setTextSize(14);
            item.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(ShareDialog.this, type);
                    }
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = new TextView(a);
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF666666);
        cancel.setPadding(0, (int) (14 * d), 0, (int) (14 * d));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
