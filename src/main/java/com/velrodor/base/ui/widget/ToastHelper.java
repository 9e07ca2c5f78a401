package com.velrodor.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * A toast that can also show a custom view; a clickable custom view is shown in a popup over the
 * current activity (system toasts take no touches) and removed after the toast's duration.
 */
public class ToastHelper {
    private static Context appContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final CharSequence text;
    private final int duration;

    private ToastHelper(Context context, CharSequence text, int duration) {
        this.context = context != null ? context : appContext;
        this.text = text;
        this.duration = duration;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ToastHelper makeText(Context context, CharSequence text, int duration) {
        return new ToastHelper(context, text, duration);
    }

    public static ToastHelper makeText(Context context, int resId, int duration) {
        Context c = context != null ? context : appContext;
        return new ToastHelper(c, c == null ? null : c.getText(resId), duration);
    }

    public static ToastHelper make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastHelper makeFromRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public CharSequence getText() {
        return text;
    }

    private long durationMs() {
        return duration == Toast.LENGTH_LONG ? 3500L : 2000L;
    }

    public void show() {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the custom view instead of the text.
     *
     * @param clickable the view takes touches (its click listener works)
     * @param center    shown in the middle of the screen, else near the bottom
     */
    public void show(View view, boolean clickable, boolean center) {
        if (view == null) {
            show();
            return;
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()
                && ((Activity) context).getWindow() != null) {
            final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setTouchable(clickable);
            popup.setOutsideTouchable(false);
            View anchor = ((Activity) context).getWindow().getDecorView();
            try {
                popup.showAtLocation(anchor, center ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, center ? 0 : dp(64));
            } catch (RuntimeException e) {
                showAsToast(view, center);
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        popup.dismiss();
                    } catch (RuntimeException ignored) {
                    }
                }
            }, durationMs());
        } else {
            showAsToast(view, center);
        }
    }

    public void showCustomView(View view, boolean clickable, boolean center) {
        show(view, clickable, center);
    }

    @SuppressWarnings("deprecation")
    private void showAsToast(View view, boolean center) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
