package com.velrodor.optional.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.gooao.app.android.R;


/**
 * Base of the bottom sheet dialogs of the watchlist: inflates getLayoutId() into a dialog and
 * hands the view to initView() (called from this constructor, before the subclass's own fields
 * are set).
 */
public abstract class KeyboardCallback {
    protected Context context;
    protected Dialog dialog;

    public KeyboardCallback(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View view = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(view);
        initView(view);
    }

    abstract int getLayoutId();

    abstract void initView(View rootView);

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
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
