/*
 * Adapter for rows split into a fixed part and a horizontally scrolled part, with at most one
 * extra expand row inserted just after a chosen data row. All row views come from a
 * StickyItemCallback, which setData or setPageData must supply before rows are created or bound.
 * Rows created after setTitleScrollView follow that header scroll view: each jumps to the header's
 * offset on first layout and then tracks every header scroll. Clicks report the row's data index
 * rather than its adapter position.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPHScrollView;

import java.util.ArrayList;
import java.util.List;

public class MarketStickyFixedColumnAdapter<T> extends RecyclerView.Adapter<MarketStickyFixedColumnAdapter.MarketFixedViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private final ArrayList<T> mDataList;
    private final Context mContext;
    private StickyItemCallback<T> mCallback;
    private UPCtpTradeStickyFixedColumnView.ItemClickListener<T> mOnItemClickListener;
    private int mFromPosition;
    /**
     * Row count excluding the expand row. It may exceed the stored data, in which case trailing
     * rows bind a null item.
     */
    private int mTotalNumber;
    private static final int ITEM_VIEW_TYPE_NONE = 0;
    private static final int ITEM_VIEW_TYPE_EXPAND = 1;
    /**
     * Adapter position of the expand row, one past its data index. -1 means no expand row.
     */
    private int mExpandPosition = -1;
    private T mExpandData = null;
    private UPHScrollView mTitleScrollView;

    public MarketStickyFixedColumnAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getExpandData() {
        return mExpandData;
    }

    /**
     * Converts back to a data index. With no expand row this returns -2.
     */
    public int getExpandPosition() {
        return mExpandPosition - 1;
    }

    public T getItem(int position) {
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Example: 10 data rows with an expand row after data index 4 gives mExpandPosition 5 and
        // 11 rows.
        return mTotalNumber + (mExpandPosition > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mExpandPosition ? ITEM_VIEW_TYPE_EXPAND : ITEM_VIEW_TYPE_NONE;
    }

    public UPHScrollView getTitleScrollView() {
        return mTitleScrollView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
                // Reports the raw tag, like the long click below.
                mOnItemClickListener.onItemClick(mDataList, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, mDataList, position);
            }
        }
        // Returning true consumes the long press even when no listener is set, so no click follows
        // it.
        return true;
    }

    public void setData(List<T> list, StickyItemCallback<T> callback) {
        // Treats the list as one full page from index 0. A null list yields zero rows.
        setPageData(list, 0, list != null ? list.size() : 0, callback);
    }

    /**
     * Takes a data index, and any negative value clears the expand row. The whole list is
     * refreshed either way.
     */
    public void setExpandPosition(int position, T expandData) {
        if (position > -1) {
            mExpandPosition = position + 1;
            mExpandData = expandData;
        } else {
            mExpandPosition = -1;
            mExpandData = null;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(UPCtpTradeStickyFixedColumnView.ItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Stored data is emptied before the callback check, so a null callback clears it and then
     * throws. Slots below fromPosition are padded with nulls, and a totalNumber of zero or less
     * falls back to the list size. Example: fromPosition 20, 10 items and totalNumber 100 give 30
     * stored entries and 100 rows, 70 of which bind a null item.
     */
    public void setPageData(List<T> list, int fromPosition, int totalNumber, StickyItemCallback<T> callback) {
        mDataList.clear();
        if (callback == null) {
            throw new IllegalArgumentException("callback may not be null");
        }
        mCallback = callback;

        mFromPosition = Math.max(fromPosition, 0);
        mTotalNumber = totalNumber;
        if (mTotalNumber <= 0 && list != null) {
            mTotalNumber = list.size();
        }
        for (int i = 0; i < mFromPosition; i++) {
            mDataList.add(null);
        }
        if (list != null) {
            mDataList.addAll(mFromPosition, list);
        }

        // An open expand row survives only if its data index is still inside the new data and the
        // callback reports the item there unchanged.
        if (mExpandData != null) {
            if (getExpandPosition() < mDataList.size()) {
                T newExpandData = mDataList.get(getExpandPosition());
                boolean isChanged = mCallback.isExpandDataChanged(mExpandData, newExpandData);
                if (isChanged) {
                    mExpandPosition = -1;
                    mExpandData = null;
                }
            } else {
                mExpandPosition = -1;
                mExpandData = null;
            }
        }

        notifyDataSetChanged();
    }

    public void setTitleScrollView(UPHScrollView headerScrollView) {
        this.mTitleScrollView = headerScrollView;
    }

    @Override
    public void onBindViewHolder(@NonNull MarketFixedViewHolder fixedHolder, int position) {
        // The expand row binds nothing. Rows after it shift back by one so position becomes the
        // data index: with the expand row at 3, adapter position 4 binds data index 3.
        if (position == mExpandPosition) {
            return;
        } else if (mExpandPosition > 0 && position > mExpandPosition) {
            position--;
        }

        T item = getItem(position);
        // onClick and onLongClick read this data index back.
        fixedHolder.itemView.setTag(position);
        mCallback.onBindFixedView(fixedHolder.fixedView, item, position);
        mCallback.onBindOtherView(fixedHolder.otherView, item, position);
    }

    @Override
    public @NonNull
    MarketStickyFixedColumnAdapter.MarketFixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Expand rows get no click handlers and hold neither a fixed nor an other view.
        if (viewType == ITEM_VIEW_TYPE_EXPAND) {
            View expandView = mCallback.onCreateExpandView(mContext, parent);
            return new MarketFixedViewHolder(expandView, null, null);
        }

        LinearLayout rootView = new LinearLayout(mContext);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setBackgroundColor(mContext.getResources().getColor(R.color.up_common_content_bg_color));
        // Children never take focus. The root carries both click handlers, which this adapter
        // implements.
        rootView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);

        View fixedView = mCallback.onCreateFixedView(mContext, rootView);
        if (fixedView != null) {
            rootView.addView(fixedView);
            fixedView.setBackgroundResource(R.drawable.up_common_transparent_item_selector);
        }

        View otherView = mCallback.onCreateOtherView(mContext);
        if (otherView != null) {
            otherView.setBackgroundResource(R.drawable.up_common_transparent_item_selector);

            UPHScrollView scrollView = new UPHScrollView(mContext);
            // Set non-scrollable; this scroll view's offset comes only from the two hooks below.
            scrollView.setScrollable(false);
            // One-shot: after the first layout it copies the header's current offset, so a row
            // created while the header is already scrolled lines up. It then removes itself so
            // later layouts keep the synced offset.
            scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    scrollView.removeOnLayoutChangeListener(this);
                    scrollView.scrollTo(mTitleScrollView.getScrollX(), 0);
                }
            });
            scrollView.addView(otherView);

            // Every created row adds its own listener to the header. Rows created while no header
            // scroll view is set never follow it.
            if (mTitleScrollView != null) {
                mTitleScrollView.addOnScrollChangedListener(new TitleScrollSync(scrollView));
            }

            rootView.addView(scrollView);
        }

        return new MarketFixedViewHolder(rootView, fixedView, otherView);
    }

    /**
     * On each header scroll, eases one row's scroll view to the header's new offset.
     */
    private class TitleScrollSync implements UPHScrollView.OnScrollChangedListener {
        private UPHScrollView scrollView;

        TitleScrollSync(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * fixedView and otherView are null for expand rows, and whenever the callback returned null
     * for them.
     */
    static class MarketFixedViewHolder extends RecyclerView.ViewHolder {
        final View fixedView;
        final View otherView;

        MarketFixedViewHolder(View itemView, View fixedView, View otherView) {
            super(itemView);
            this.fixedView = fixedView;
            this.otherView = otherView;
        }
    }

    /**
     * isExpandDataChanged decides, on each data refresh, whether the open expand row is dropped:
     * true drops it.
     */
    public interface StickyItemCallback<T> {
        View onCreateFixedView(Context context, ViewGroup parent);

        View onCreateOtherView(Context context);

        View onCreateExpandView(Context context, ViewGroup parent);

        void onBindFixedView(View fixedView, T item, int position);

        void onBindOtherView(View otherView, T item, int position);

        boolean isExpandDataChanged(T oldData, T newData);
    }
}
