/*
 * Shows a header row above a vertical list whose leading columns stay put, while the remaining
 * header columns sit in one horizontal scroll view that the adapter holds once addColumnViews
 * creates it. dispatchTouchEvent decides each gesture's direction: vertical drags go to the list,
 * and horizontal drags are routed to that header scroll view. A right-aligned mask image overlays
 * the view and hides once the header is scrolled to its end. The adapter, list and mask are built
 * only in onFinishInflate, so every other call depends on XML inflation having run. setCallbacks
 * must also come before setData.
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

public class MarketFixedColumnView<T> extends FrameLayout {
    private LinearLayout titleContainer;
    private RecyclerView listView;

    private MarketFixedColumnAdapter<T> adapter;
    private MarketFixedColumnAdapter.Callback<T> adapterCallback;
    private MarketFixedColumnView.ItemClickListener<T> itemClickListener;

    /**
     * Touch-down coordinates. Each MOVE measures its displacement from these to pick a scroll
     * direction.
     */
    private float downX;
    private float downY;
    // 0: direction undecided, 1: vertical scrolling, 2: horizontal scrolling
    private int touchState = 0;

    /**
     * Minimum travel in pixels before a drag is classed as vertical or horizontal.
     */
    private int touchSlop;

    private ImageView maskView;
    /**
     * The header counts as scrolled to its end once its visible right edge is within this many
     * pixels of the content's end.
     */
    private int itemMargin;
    private boolean maskEnabled = true;

    /**
     * Example: scrollX 300 and width 400 against content 720 with margin 20 gives 700 >= 700, so
     * the mask goes away. At scrollX 290 it shows again.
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

    public MarketFixedColumnView(Context context) {
        this(context, null);
    }

    public MarketFixedColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.up_market_fixed_column_item_margin);
    }

    /**
     * Without a header scroll view, or with no items, every event takes the default path and
     * touchState is left as it was.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (adapter.getTitleScrollView() == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The header sees the down event so it has a starting point if the drag later
                // turns horizontal. The list still gets the event through the default dispatch
                // below.
                adapter.getTitleScrollView().onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(ev.getY() - downY);

                // Once chosen, a direction holds until UP or CANCEL. Vertical moves bypass the
                // header, and horizontal ones go only to the header and are consumed.
                if (touchState == 1) {
                    return super.dispatchTouchEvent(ev);
                } else if (touchState == 2) {
                    adapter.getTitleScrollView().onTouchEvent(ev);
                    return true;
                } else {
                    // The larger axis wins once it passes touchSlop. Example with slop 8: dx 3, dy
                    // 12 becomes vertical; dx 10, dy 4 becomes horizontal; dx 6, dy 6 stays
                    // undecided and the move falls through to the list.
                    if (moveY > moveX && moveY > touchSlop) {
                        touchState = 1;
                    } else if (moveX > moveY && moveX > touchSlop) {
                        touchState = 2;
                        adapter.getTitleScrollView().onTouchEvent(ev);
                        // Ancestors may no longer intercept this gesture. The same event, turned
                        // into CANCEL, then reaches the children so the list drops its own drag
                        // and pressed state before the header takes over.
                        requestDisallowInterceptTouchEvent(true);
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        return true;
                    }
                }
                break;
            // UP and CANCEL both reach the header and reset touchState so the next gesture starts
            // undecided. They still pass to the list afterwards.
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
     * The click listener handed to the adapter here is whatever setCallbacks stored before
     * inflation finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_view, this, true);
        titleContainer = findViewById(R.id.up_market_column_title);
        listView = findViewById(R.id.up_market_column_list);
        adapter = new MarketFixedColumnAdapter<>(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new UPDividerItemDecoration(getContext(), 15, 15));
        listView.setAdapter(adapter);
        // The recycled pool keeps up to 15 spare holders of view type 0.
        listView.getRecycledViewPool().setMaxRecycledViews(0, 15);

        // The mask is added after the inflated layout so it draws on top, pinned to the right edge
        // at full height.
        maskView = new ImageView(getContext());
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        addView(maskView, lp);
    }

    /**
     * Uses the callback stored by setCallbacks. The mask shows only if it is enabled and the
     * adapter reports at least one item.
     */
    public void setData(List<T> items) {
        adapter.setData(items, adapterCallback);
        maskView.setVisibility(maskEnabled && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets visibility directly, ignoring item count and scroll position. The scroll-end listener
     * is attached only by addColumnViews, and only if the mask was enabled at that moment.
     */
    public void setMaskEnable(boolean enable) {
        maskEnabled = enable;
        maskView.setVisibility(maskEnabled ? View.VISIBLE : View.GONE);
    }

    public void setTitleViewVisibility(int visibility) {
        titleContainer.setVisibility(visibility);
    }

    public void setExpandItem(int position, T expandData) {
        adapter.setExpandPosition(position, expandData);
    }

    /**
     * Rebuilds the header. The first fixedNum views go straight into the title row, and the rest
     * share one horizontal scroll view created at the first non-fixed column and registered with
     * the adapter. Example: five views with fixedNum 2 put views 0 and 1 in the row and views 2 to
     * 4 in the scroll view. If fixedNum covers every view, no scroll view is made and the adapter
     * keeps its previous one. columnLayoutParams needs at least as many entries as columnViews.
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
     * The callback is only stored for the next setData. The listener is pushed to the adapter now
     * if it exists; otherwise onFinishInflate hands it over.
     */
    public void setCallbacks(MarketFixedColumnAdapter.Callback<T> callback, MarketFixedColumnView.ItemClickListener<T> listener) {
        adapterCallback = callback;
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public interface ItemClickListener<T> {
        void onItemClick(List<T> list, int position);
        void onItemLongClick(View view, List<T> list, int position);
    }

    /**
     * This method and setExpandPosition below both just forward to setExpandItem.
     */
    public void expandItem(int position, T expandData) {
        setExpandItem(position, expandData);
    }

    public void setExpandPosition(int position, T expandData) {
        setExpandItem(position, expandData);
    }
}
