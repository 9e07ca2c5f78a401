/*
 * Base for dialogs shown along the bottom edge: the constructor builds the dialog with the common
 * style, inflates getLayoutId() and passes the root to initViews(), which therefore runs before
 * any subclass field initializer or constructor body.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velrodor.market.R;

/**
 * 底部对话框基类
 *
 */

public abstract class BaseBottomDialog {
    protected Dialog dialog;
    protected Context context;

    BaseBottomDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(view);
        initViews(view);
    }

    abstract void initViews(View view);

    /**
     * @return layout res id
     */
    abstract int getLayoutId();


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showAtBottom() {
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Full width with content height, so the dialog spans the bottom edge.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }
}
