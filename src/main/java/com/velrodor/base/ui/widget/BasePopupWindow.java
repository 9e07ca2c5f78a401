package com.velrodor.base.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that closes on an outside touch by default and never throws when its window is gone.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow() {
        super();
        init();
    }

    public BasePopupWindow(Context context) {
        super(context);
        init();
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        init();
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        init();
    }

    public BasePopupWindow(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        init();
    }

    private void init() {
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (RuntimeException ignored) {
            // the anchor's window is gone
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (RuntimeException ignored) {
            // the parent's window is gone
        }
    }

    /** Shows the popup over the whole activity window. */
    public void show(android.app.Activity activity) {
        if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
            showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (RuntimeException ignored) {
        }
    }
}
