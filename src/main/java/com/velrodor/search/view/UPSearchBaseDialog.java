/*
 * Base for the search bottom dialogs. The constructor builds a styled Dialog from the subclass's
 * layout and lets the subclass wire its views. show() then pins the dialog to the bottom of the
 * screen at full width.
 */
package com.velrodor.search.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gooao.app.android.R;

public abstract class UPSearchBaseDialog {
    /**
     * initViews and getLayoutResId run here, before the subclass constructor body. Subclass fields
     * assigned in that body are still unset inside them.
     */
    UPSearchBaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, getLayoutResId(), null);
        dialog.setContentView(view);
        initViews(view);
    }

    protected Context context;
    protected Dialog dialog;

    abstract void initViews(View view);

    abstract int getLayoutResId();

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
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }
}
