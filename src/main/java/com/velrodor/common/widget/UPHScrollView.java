package com.velrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.concurrent.CopyOnWriteArrayList;

/** HorizontalScrollView that can be locked and tells any number of listeners where it scrolled (to sync columns). */
public class UPHScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private final CopyOnWriteArrayList<OnScrollChangedListener> listeners = new CopyOnWriteArrayList<>();
    private boolean scrollable = true;

    public UPHScrollView(Context context) {
        this(context, null);
    }

    public UPHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener l) {
        if (l != null) {
            listeners.addIfAbsent(l);
        }
    }

    public void removeOnScrollChangedListener(OnScrollChangedListener l) {
        listeners.remove(l);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
