package com.velrodor.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, a message or a custom content view, and up to two buttons.
 * A button given null text is hidden, empty text gets the default label (cancel / OK).
 * Buttons dismiss the dialog after their listener unless told not to.
 */
public class MessageDialog {

    public interface OnConfirmListener {
        void onConfirm(double price);
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final View buttonDivider;
    private final GradientDrawable background;

    public MessageDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = text(17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(-1, -2));

        messageView = text(15, Color.parseColor("#666666"));
        messageView.setGravity(Gravity.START);
        messageView.setPadding(dp(20), dp(16), dp(20), dp(4));
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new LinearLayout.LayoutParams(-1, -2));

        contentView = new FrameLayout(context);
        contentView.setVisibility(View.GONE);
        root.addView(contentView, new LinearLayout.LayoutParams(-1, -2));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, 1);
        lineParams.topMargin = dp(16);
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = text(16, Color.parseColor("#666666"));
        negativeButton.setText(android.R.string.cancel);
        positiveButton = text(16, Color.parseColor("#E5322D"));
        positiveButton.setText(android.R.string.ok);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, -1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));

        negativeButton.setOnClickListener(dismissing(null, true));
        positiveButton.setOnClickListener(dismissing(null, true));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View.OnClickListener dismissing(final View.OnClickListener listener, final boolean dismiss) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    dismiss();
                }
            }
        };
    }

    private void updateButtons() {
        boolean both = negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private void setButton(TextView button, CharSequence text, boolean dismiss, View.OnClickListener listener, int defaultText) {
        if (text == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) {
                button.setText(defaultText);
            } else {
                button.setText(text);
            }
            button.setOnClickListener(dismissing(listener, dismiss));
        }
        updateButtons();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Message with its own movement method (e.g. links) and gravity (0: start). */
    public void setMessage(android.text.method.MovementMethod movement, CharSequence message, int gravity) {
        setMessage(message);
        messageView.setMovementMethod(movement);
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setGravity(gravity == 0 ? Gravity.START : gravity);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setContentView(View view) {
        contentView.removeAllViews();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            contentView.addView(view, new FrameLayout.LayoutParams(-1, -2));
        }
        contentView.setVisibility(view == null ? View.GONE : View.VISIBLE);
    }

    public void setView(View view) {
        setContentView(view);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(positiveButton, text, true, listener, android.R.string.ok);
    }

    /** @param dismiss false keeps the dialog open after the click; the listener dismisses it itself. */
    public void setPositiveButton(CharSequence text, boolean dismiss, View.OnClickListener listener) {
        setButton(positiveButton, text, dismiss, listener, android.R.string.ok);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(negativeButton, text, true, listener, android.R.string.cancel);
    }

    /** A single confirm button: the cancel button is hidden. */
    public void setConfirmButton(CharSequence text, View.OnClickListener listener) {
        setNegativeButton(null, null);
        setPositiveButton(text, listener);
    }

    /** Confirm button that hands the given price on to the listener. */
    public void setPriceConfirm(CharSequence text, final double price, final OnConfirmListener listener) {
        setPositiveButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(price);
                }
            }
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setDismissible(boolean dismissible) {
        dialog.setCancelable(dismissible);
        dialog.setCanceledOnTouchOutside(dismissible);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (RuntimeException e) {
            // the activity is gone
        }
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException ignored) {
        }
    }
}
