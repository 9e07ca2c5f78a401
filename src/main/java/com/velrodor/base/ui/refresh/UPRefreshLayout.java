package com.velrodor.base.ui.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull down (content at its top) to refresh, pull up (content at its bottom, load-more on) to load more.
 * The listener is told once per pull; stop() ends either state.
 */
public class UPRefreshLayout extends FrameLayout {

    public interface RefreshListener {
        void onRefresh(UPRefreshLayout layout);

        void onLoadMore(UPRefreshLayout layout);
    }

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int trigger;
    private RefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = false;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;
    private float offset;

    public UPRefreshLayout(Context context) {
        this(context, null);
    }

    public UPRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (56 * context.getResources().getDisplayMetrics().density);
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
    }

    private TextView indicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(12);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return tv;
    }

    /** The first child that is not one of the indicators. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) {
                return v;
            }
        }
        return null;
    }

    public void setRefreshListener(RefreshListener l) {
        listener = l;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows the refreshing state and asks the listener to refresh. */
    public void startRefreshing() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        header.bringToFront();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoading() {
        loading = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** Ends refreshing and loading. */
    public void stop() {
        refreshing = false;
        loading = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        move(0);
    }

    public void finishRefresh() {
        stop();
    }

    public void stopRefreshing() {
        stop();
    }

    private void move(float y) {
        offset = y;
        View c = content();
        if (c != null) {
            c.setTranslationY(y);
        }
    }

    private boolean canPullDown() {
        View c = content();
        return refreshEnabled && isEnabled() && c != null && !c.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View c = content();
        return loadMoreEnabled && isEnabled() && c != null && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0 && canPullDown()) {
                    move(Math.min(dy, trigger * 2));
                    header.setVisibility(VISIBLE);
                    header.setText(dy >= trigger ? "释放立即刷新" : "下拉刷新");
                    header.bringToFront();
                } else if (dy < 0 && canPullUp()) {
                    move(Math.max(dy, -trigger * 2));
                    footer.setVisibility(VISIBLE);
                    footer.setText(-dy >= trigger ? "释放加载更多" : "上拉加载更多");
                    footer.bringToFront();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float o = offset;
                dragging = false;
                move(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && o >= trigger) {
                    startRefreshing();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -o >= trigger) {
                    startLoading();
                } else {
                    header.setVisibility(GONE);
                    footer.setVisibility(GONE);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
