/*
 * Base class for dialogs anchored to the bottom of the screen. The constructor builds a Dialog
 * with a shared style, inflates the layout returned by getLayoutId() and passes its root to
 * initView(). Both abstract methods run inside this constructor, before the subclass constructor
 * body, so subclass fields assigned there are still unset. show() pins the window to the bottom at
 * full width.
 */
package com.velrodor.ctptrade.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.gooao.app.android.R;


public abstract class CtpTradeBaseDialog {

    protected Context context;
    protected Dialog dialog;

    CtpTradeBaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(view);
        initView(view);
    }

    abstract void initView(View view);

    abstract int getLayoutId();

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
