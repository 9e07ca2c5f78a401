/*
 * Abstract base for search dialogs that sit at the bottom of the screen. The constructor creates a
 * styled Dialog, inflates the layout named by getLayoutId and passes it to initView. show() pins
 * the window to the bottom at full width before displaying it.
 */
package com.velrodor.ctpsearch.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import com.gooao.app.android.R;


public abstract class BaseSearchDialog {
    protected Dialog dialog;           //弹框container
    protected Context context;

    /**
     * getLayoutId and initView are called from this constructor, so any subclass field assigned
     * after super(...) is still unset while initView runs.
     */
    BaseSearchDialog(final Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View contentView = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(contentView);
        initView(contentView);
    }

    /**
     * dismiss and show both skip the call when dialog is null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    abstract void initView(View view);

    abstract int getLayoutId();

}
