package com.velrodor.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** ScrollView that reports its scrolling to a listener. */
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

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
