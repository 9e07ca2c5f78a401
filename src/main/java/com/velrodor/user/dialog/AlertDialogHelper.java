/*
 * Shows a small borderless popup holding one message. The constructor builds an undimmed dialog
 * with a transparent background and inflates its layout. The setters fill the text or attach a
 * dismiss listener and return the same helper for chaining. show() then places the inflated view
 * in the window at a fixed 90 by 90 dp, so the setters belong before it, while dismiss() can
 * follow at any time.
 */
package com.velrodor.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrodor.base.util.ScreenUtils;
import com.gooao.app.android.R;

public class AlertDialogHelper {

    private Context context;

    private AlertDialog dialog;
    private View dialogView;
    private TextView messageView;

    /**
     * 构造函数。
     *
     */
    public AlertDialogHelper(Context context) {
        this.context = context;
        // The dialog is themed through a wrapper of the given context, while the content view is
        // inflated from the unwrapped context.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.UPBaseUIDialogStyle)).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialogView = View.inflate(context, R.layout.up_user_succeed_alert_dialog_layout, null);
        messageView = (TextView) dialogView.findViewById(R.id.up_user_dialog_message);
    }

    public AlertDialogHelper setMessage(int resId) {
        return setMessage(context.getText(resId));
    }

    public void show() {
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // The view is set after show() because an AlertDialog installs its own content
                // when first shown, which would replace a view set earlier. Any exception is
                // caught and ignored, so a failed show reports nothing to the caller.
                window.setContentView(dialogView);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ScreenUtils.dp2px(90.0F);
                params.height = ScreenUtils.dp2px(90.0F);
                window.setAttributes(params);
            }
        } catch (Exception ignored) {

        }
    }

    public AlertDialogHelper setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置消失监听。
     *
     * @param listener 监听接口
     */
    public AlertDialogHelper setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        if (dialog != null && listener != null) {
            // A null listener is ignored, leaving any earlier listener in place.
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {

        }
    }
}
