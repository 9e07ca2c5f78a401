package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;

import java.util.List;

/**
 * Watchlist table: a title row and a pull-to-refresh list whose first column stays in place while
 * the other columns scroll sideways together (a horizontal drag anywhere on the table moves them).
 * A shade at the right edge tells that more columns follow.
 */
public class UPFixedColumnOptView<T> extends FrameLayout {
    private final LinearLayout titleContainer;
    private final UPRefreshLayout refreshLayout;
    private final RecyclerView listView;
    private final View maskView;
    private final UPFixedColumnOptAdapter<T> adapter;
    private final int touchSlop;
    private SyncScrollView titleScrollView;
    private boolean maskEnabled = true;
    private float downX;
    private float downY;
    // 0 undecided, 1 vertical, 2 horizontal
    private int touchState;

    public UPFixedColumnOptView(Context context) {
        this(context, null);
    }

    public UPFixedColumnOptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.up_optional_fixed_column_view, this, true);
        titleContainer = findViewById(R.id.up_optional_fixed_column_title);
        refreshLayout = findViewById(R.id.up_optional_fixed_column_refresh);
        listView = findViewById(R.id.up_optional_fixed_column_list);
        adapter = new UPFixedColumnOptAdapter<>(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        maskView = new View(context);
        maskView.setBackgroundResource(R.drawable.up_optional_fixed_column_mask);
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.up_optional_fixed_column_mask_width),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void setListeners(UPFixedColumnOptAdapter.ViewBinder<T> binder, ItemClickListener<T> listener) {
        adapter.setViewBinder(binder);
        adapter.setItemClickListener(listener);
    }

    public UPRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getListView() {
        return listView;
    }

    public UPFixedColumnOptAdapter<T> getAdapter() {
        return adapter;
    }

    public void setData(List<T> data) {
        adapter.setData(data);
        updateMask();
    }

    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        updateMask();
    }

    public void setTitleViewVisibility(int visibility) {
        titleContainer.setVisibility(visibility);
    }

    public void setExpandItem(int position, T data) {
        adapter.setExpand(position, data);
    }

    public void scrollToTop() {
        listView.scrollToPosition(0);
    }

    /**
     * Titles before fixedNum stay in place, the others go into the row that scrolls sideways.
     */
    public void setTitleViews(View[] views, ViewGroup.LayoutParams[] params, int fixedNum) {
        titleContainer.removeAllViews();
        titleScrollView = null;
        LinearLayout scrollContent = null;
        for (int i = 0; i < views.length; i++) {
            if (views[i].getParent() instanceof ViewGroup) {
                ((ViewGroup) views[i].getParent()).removeView(views[i]);
            }
            if (i < fixedNum) {
                titleContainer.addView(views[i], params[i]);
                continue;
            }
            if (scrollContent == null) {
                scrollContent = new LinearLayout(getContext());
                scrollContent.setOrientation(LinearLayout.HORIZONTAL);
                titleScrollView = new SyncScrollView(getContext());
                titleScrollView.addView(scrollContent);
                titleScrollView.listener = new SyncScrollView.OnScrollListener() {
                    @Override
                    public void onScroll(int x) {
                        adapter.syncScroll(x);
                        updateMask();
                    }
                };
                titleContainer.addView(titleScrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            scrollContent.addView(views[i], params[i]);
        }
        adapter.syncScroll(0);
        updateMask();
    }

    private void updateMask() {
        boolean show = maskEnabled && adapter.getItemCount() > 0 && titleScrollView != null;
        if (show) {
            View child = titleScrollView.getChildAt(0);
            show = child == null || titleScrollView.getWidth() == 0
                    || titleScrollView.getScrollX() + titleScrollView.getWidth() < child.getWidth();
        }
        maskView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (titleScrollView == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchState = 0;
                titleScrollView.forwardTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 2) {
                    titleScrollView.forwardTouch(ev);
                    return true;
                }
                if (touchState == 0) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dy > dx && dy > touchSlop) {
                        touchState = 1;
                    } else if (dx > dy && dx > touchSlop) {
                        touchState = 2;
                        titleScrollView.forwardTouch(ev);
                        requestDisallowInterceptTouchEvent(true);
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                titleScrollView.forwardTouch(ev);
                boolean horizontal = touchState == 2;
                touchState = 0;
                if (horizontal) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateMask();
        }
    }

    public interface ItemClickListener<T> {
        void onItemClick(List<T> list, int position);

        void onItemLongClick(View view, List<T> list, int position);
    }

    /**
     * Horizontal scroller that reports its position; rows use it unscrollable by touch and follow
     * the title row.
     */
    static class SyncScrollView extends HorizontalScrollView {
        interface OnScrollListener {
            void onScroll(int x);
        }

        OnScrollListener listener;
        private boolean scrollable = true;

        SyncScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

        void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        void forwardTouch(MotionEvent ev) {
            MotionEvent copy = MotionEvent.obtain(ev);
            super.onTouchEvent(copy);
            copy.recycle();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (listener != null) {
                listener.onScroll(l);
            }
        }
    }
}
