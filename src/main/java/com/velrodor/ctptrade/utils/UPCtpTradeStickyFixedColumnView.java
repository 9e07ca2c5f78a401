/*
 * Lays out a header above a RecyclerView of MarketStickyFixedColumnAdapter rows: leading columns
 * stay fixed, and the remaining columns live in one horizontal scroll view in the header. Rows
 * created after that scroll view exists follow its offset. dispatchTouchEvent decides each
 * gesture's direction and sends horizontal drags to the header scroll view, so dragging over the
 * list scrolls those rows together. A right-aligned mask covers the edge until the header reaches
 * its end. setCallbacks must precede setData, and addColumnViews must precede row creation,
 * because the adapter throws on a null callback and links only later rows.
 */
package com.velrodor.ctptrade.utils;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPHScrollView;

import java.util.List;

public class UPCtpTradeStickyFixedColumnView<T> extends FrameLayout {
    private LinearLayout titleContainer;
    private RecyclerView listView;

    private MarketStickyFixedColumnAdapter<T> adapter;
    private MarketStickyFixedColumnAdapter.StickyItemCallback<T> adapterCallback;
    private UPCtpTradeStickyFixedColumnView.ItemClickListener<T> itemClickListener;

    private float downX;
    private float downY;
    // 0: direction undecided, 1: vertical scrolling, 2: horizontal scrolling
    private int touchState = 0;

    private int touchSlop;

    private ImageView maskView;
    private int itemMargin;
    private boolean maskEnabled = true;

    /**
     * Example: with itemMargin 20, header width 500 and content 1000, scrollX 480 reaches 980 >=
     * 980 and hides the mask; scrolling back to 470 shows it again.
     */
    private UPHScrollView.OnScrollChangedListener titleScrollListener = new UPHScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            HorizontalScrollView headerScroll = adapter.getTitleScrollView();
            View child = headerScroll.getChildAt(0);
            boolean end = headerScroll.getScrollX() + headerScroll.getWidth() >= child.getWidth() - itemMargin;
            maskView.setVisibility(end ? View.GONE : View.VISIBLE);
        }
    };

    public UPCtpTradeStickyFixedColumnView(Context context) {
        this(context, null);
    }

    public UPCtpTradeStickyFixedColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.up_market_fixed_column_item_margin);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no header scroll view, or zero rows (an open expand row counts), every event takes
        // the default path and touchState keeps its last value.
        if (adapter.getTitleScrollView() == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The header sees every gesture from its down event, so its drag tracking has a
                // start point.
                adapter.getTitleScrollView().onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(ev.getY() - downY);

                // A decided direction sticks until UP or CANCEL.
                if (touchState == 1) {
                    return super.dispatchTouchEvent(ev);
                } else if (touchState == 2) {
                    adapter.getTitleScrollView().onTouchEvent(ev);
                    return true;
                } else {
                    // Example with slop 8: dx 2, dy 15 picks vertical; dx 11, dy 5 picks
                    // horizontal; anything still under slop stays undecided and goes to the list.
                    if (moveY > moveX && moveY > touchSlop) {
                        touchState = 1;
                    } else if (moveX > moveY && moveX > touchSlop) {
                        touchState = 2;
                        adapter.getTitleScrollView().onTouchEvent(ev);
                        // From here the header owns the gesture. Ancestors may not intercept it,
                        // and children get a CANCEL so the list ends its own drag and pressed-row
                        // state.
                        requestDisallowInterceptTouchEvent(true);
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        return true;
                    }
                }
                break;
            // Both end events reset touchState for the next gesture and still reach the list.
            case MotionEvent.ACTION_UP:
                adapter.getTitleScrollView().onTouchEvent(ev);
                touchState = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                adapter.getTitleScrollView().onTouchEvent(ev);
                touchState = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public T getExpandData() {
        return adapter.getExpandData();
    }

    public int getExpandPosition() {
        return adapter.getExpandPosition();
    }

    public RecyclerView getListView() {
        return listView;
    }

    /**
     * The adapter and mask are built here, after inflation. The listener handed to the adapter is
     * the one setCallbacks stored earlier, if any.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_sticky_fixed_column_view, this, true);
        titleContainer = findViewById(R.id.up_market_column_title);
        listView = findViewById(R.id.up_market_column_list);
        adapter = new MarketStickyFixedColumnAdapter<>(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext(), 15, 15));
        listView.setAdapter(adapter);
        // View type 0 is the adapter's normal row; up to 15 spare holders are kept.
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);

        maskView = new ImageView(getContext());
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        addView(maskView, lp);
    }

    /**
     * The adapter throws IllegalArgumentException if setCallbacks has not supplied a callback.
     */
    public void setData(List<T> items) {
        adapter.setData(items, adapterCallback);
        maskView.setVisibility(maskEnabled && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Ignores item count and scroll position. The scroll-end listener's presence depends only on
     * the mask state when addColumnViews ran.
     */
    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        maskView.setVisibility(maskEnabled ? View.VISIBLE : View.GONE);
    }

    public void setTitleViewVisibility(int visibility) {
        titleContainer.setVisibility(visibility);
    }

    /**
     * position is a data index, and a negative value clears the expand row. getExpandPosition
     * gives that index back, or -2 when none is open.
     */
    public void setExpandItem(int position, T expandData) {
        adapter.setExpandPosition(position, expandData);
    }

    /**
     * The scroll view made here becomes the adapter's header scroll view. Rows created before this
     * keep no link to it, while rows created later attach a sync listener. Views before index
     * fixedNum stay fixed. If fixedNum covers every view, no scroll view is made.
     */
    public void addColumnViews(View[] columnViews, ViewGroup.LayoutParams[] columnLayoutParams, int fixedNum) {
        titleContainer.removeAllViews();

        LinearLayout subContainer = null;
        for (int i = 0; i < columnViews.length; i++) {
            if (i < fixedNum) {
                titleContainer.addView(columnViews[i], columnLayoutParams[i]);
            } else {
                if (subContainer == null) {
                    subContainer = new LinearLayout(getContext());
                    subContainer.setOrientation(LinearLayout.HORIZONTAL);

                    UPHScrollView scrollView = new UPHScrollView(getContext());
                    scrollView.addView(subContainer);
                    ViewGroup.LayoutParams scrollLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    titleContainer.addView(scrollView, scrollLp);
                    adapter.setTitleScrollView(scrollView);

                    if (maskEnabled) {
                        scrollView.addOnScrollChangedListener(titleScrollListener);
                    }
                }
                subContainer.addView(columnViews[i], columnLayoutParams[i]);
            }
        }
    }

    /**
     * The callback waits for the next setData. The listener reaches the adapter now if it exists,
     * or else during onFinishInflate.
     */
    public void setCallbacks(MarketStickyFixedColumnAdapter.StickyItemCallback<T> callback, UPCtpTradeStickyFixedColumnView.ItemClickListener<T> listener) {
        adapterCallback = callback;
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Positions are data indices read from row tags. The list is the adapter's own stored list,
     * including any null padding.
     */
    public interface ItemClickListener<T> {
        void onItemClick(List<T> list, int position);

        void onItemLongClick(View view, List<T> list, int position);
    }
}
