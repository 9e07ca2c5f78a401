package com.velrodor.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to a listener and pins descendants tagged "sticky" to its top once
 * they are scrolled past (the last one passed stays pinned).
 */
public class UPStickyScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(UPStickyScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener scrollListener;

    public UPStickyScrollView(Context context) {
        super(context);
    }

    public UPStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UPStickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    private final java.util.List<android.view.View> stickies = new java.util.ArrayList<>();

    private void collect(android.view.View v) {
        Object tag = v.getTag();
        if (tag instanceof String && ((String) tag).contains("sticky")) {
            stickies.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i));
            }
        }
    }

    private int topInContent(android.view.View v) {
        int top = 0;
        android.view.View cur = v;
        while (cur != null && cur != this) {
            top += cur.getTop();
            cur = cur.getParent() instanceof android.view.View ? (android.view.View) cur.getParent() : null;
        }
        return top;
    }

    private void pinSticky(int scrollY) {
        stickies.clear();
        if (getChildCount() > 0) {
            collect(getChildAt(0));
        }
        android.view.View pinned = null;
        for (android.view.View v : stickies) {
            if (topInContent(v) <= scrollY && (pinned == null || topInContent(v) > topInContent(pinned))) {
                pinned = v;
            }
        }
        for (android.view.View v : stickies) {
            float dy = v == pinned ? scrollY - topInContent(v) : 0f;
            v.setTranslationY(dy);
            v.setTranslationZ(v == pinned ? 1f : 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinSticky(getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinSticky(t);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
