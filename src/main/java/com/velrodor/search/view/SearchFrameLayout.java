package com.velrodor.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame that reports a touch on its content (used to close the keyboard when the list is touched).
 */
public class SearchFrameLayout extends FrameLayout {
    private OnMotionEventListener listener;

    public SearchFrameLayout(Context context) {
        super(context);
    }

    public SearchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMotionEventListener(OnMotionEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnMotionEventListener {
        void onMotionEvent();
    }
}
