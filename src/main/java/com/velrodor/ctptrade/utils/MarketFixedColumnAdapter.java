/*
 * Feeds a RecyclerView whose rows each pair a fixed left part with a right part that scrolls
 * horizontally in step with a separate title scroll view, and can insert one expand row below a
 * chosen data row. A caller must pass a Callback through setData or setPageData before the list
 * creates rows, since creating and binding both call it. setTitleScrollView must come before rows
 * are created for those rows to follow the header. Adapter positions after the expand row are one
 * higher than their data index; onBindViewHolder and getExpandPosition convert between the two.
 * Paged data is stored at its absolute index, with nulls before the page.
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

/**
 * 行情固定列的适配器实现
 */
public class MarketFixedColumnAdapter<T> extends RecyclerView.Adapter<MarketFixedColumnAdapter.MarketFixedViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    private static final int ITEM_VIEW_TYPE_NONE = 0;
    private static final int ITEM_VIEW_TYPE_EXPAND = 1;

    private final Context mContext;
    /**
     * Holds data at absolute indexes: setPageData pads with nulls up to the page start, so indexes
     * here match those given to the callback and the click listener.
     */
    private final ArrayList<T> mDataList;

    private Callback<T> mCallback;
    private int mFromPosition;
    /**
     * Number of data rows shown, which may exceed the loaded data; rows past the end of mDataList
     * bind with a null item.
     */
    private int mTotalNumber;
    /**
     * Adapter position of the expand row, one more than the data index it belongs to, or -1 when
     * nothing is expanded. For example, expanding data index 3 stores 4: rows 0 to 3 show data 0
     * to 3, row 4 is the expand row, and row 5 shows data 4.
     */
    private int mExpandPosition = -1;
    private T mExpandData = null;
    private MarketFixedColumnView.ItemClickListener<T> mOnItemClickListener;
    private UPHScrollView mTitleScrollView;

    public MarketFixedColumnAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * 获取列表数据
     *
     * @return 列表数据
     */
    public List<T> getData() {
        // Returns the backing list itself, so changes made through it reach the RecyclerView only
        // after a later notify call.
        return mDataList;
    }

    /**
     * 获取当前展开的数据
     *
     * @return 展开的数据
     */
    public T getExpandData() {
        return mExpandData;
    }

    /**
     * 获取展开的行号
     *
     * @return 展开的行号，小于0表示没有展开
     */
    public int getExpandPosition() {
        // Converts the stored adapter position back to a data index; with nothing expanded this
        // gives -2.
        return mExpandPosition - 1;
    }

    /**
     * 得到指定下标的数据
     *
     * @param position 下标
     * @return 数据
     */
    public T getItem(int position) {
        // Indexes beyond the loaded data return null, which is how rows between the loaded data
        // and mTotalNumber get bound.
        if (position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Adds one for the expand row. mExpandPosition is at least 1 whenever something is
        // expanded, so the > 0 test means "expanded".
        return mTotalNumber + (mExpandPosition > 0 ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The adapter position is used as the id, so a data row's id shifts by one while an expand
        // row sits above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mExpandPosition) {
            return ITEM_VIEW_TYPE_EXPAND;
        }
        return ITEM_VIEW_TYPE_NONE;
    }

    public UPHScrollView getTitleScrollView() {
        return mTitleScrollView;
    }

    @Override
    public void onBindViewHolder(@NonNull final MarketFixedViewHolder holder, int position) {
        if (position == mExpandPosition) {
            // The expand row shows the data row just above it, so its data index is one less than
            // its position.
            int dataPosition = position - 1;
            T item = getItem(dataPosition);
            mCallback.onBindExpandView(holder.itemView, item, dataPosition);
        } else {
            // Rows after the expand row are one position past their data index; with
            // mExpandPosition 4, position 5 binds data 4.
            if (mExpandPosition > 0 && position > mExpandPosition) {
                position--;
            }
            T item = getItem(position);
            // The tag carries the data index to onClick and onLongClick, which are registered on
            // this same container view; expand rows get no tag.
            holder.itemView.setTag(position);
            mCallback.onBindFixedView(holder.fixedView, item, position);
            mCallback.onBindOtherView(holder.otherView, item, position);
        }
    }

    @NonNull
    @Override
    public MarketFixedViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_EXPAND) {
            View view = mCallback.onCreateExpandView(mContext, parent);
            // Expand holders carry no fixed or other view, because their binding uses only
            // itemView.
            return new MarketFixedViewHolder(view, null, null);
        } else {
            LinearLayout view = new LinearLayout(mContext);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.up_common_content_bg_color));
            // Children cannot take focus, so the row container itself receives the clicks handled
            // by this adapter.
            view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            // Each part is added only when the callback returns a view; a null part is stored as
            // null in the holder and passed as null to its bind callback.
            View fixedView = mCallback.onCreateFixedView(mContext, view);
            if (fixedView != null) {
                view.addView(fixedView);
                fixedView.setBackgroundResource(R.drawable.up_common_transparent_item_selector);
            }

            View itemView = mCallback.onCreateOtherView(mContext);
            if (itemView != null) {
                itemView.setBackgroundResource(R.drawable.up_common_transparent_item_selector);
                final UPHScrollView scrollView = new UPHScrollView(mContext);
                scrollView.setScrollable(false);
                // A row may be created after the header has already scrolled, so on its first
                // layout the row jumps to the header's current offset. The listener then removes
                // itself so later layouts leave the offset alone.
                scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        scrollView.removeOnLayoutChangeListener(this);
                        scrollView.scrollTo(mTitleScrollView.getScrollX(), 0);
                    }
                });
                scrollView.addView(itemView);
                if (mTitleScrollView != null) {
                    // Each created row registers its own listener on the title scroll view, so
                    // every horizontal move of the header is replayed on this row.
                    mTitleScrollView.addOnScrollChangedListener(new ScrollSyncListener(scrollView));
                }
                view.addView(scrollView);
            }
            // otherView is the callback's content view, not the scroll wrapper, so onBindOtherView
            // receives the inner view.
            return new MarketFixedViewHolder(view, fixedView, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows bound by onBindViewHolder carry an Integer tag.
        if (v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                // The click index, like the long-click index below, is the position in the padded
                // list.
                mOnItemClickListener.onItemClick(mDataList, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Integer) {
            int position = (Integer) v.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, mDataList, position);
            }
        }
        // Returns true even when no listener is set, so a long press never also fires the row's
        // click.
        return true;
    }

    /**
     * 设置列表数据
     *
     * @param dataList 数据
     * @param callback 绑定监听
     */
    public void setData(List<T> dataList, Callback<T> callback) {
        // A full list is a single page starting at 0 whose total is its own size; a null list
        // gives zero rows.
        setPageData(dataList, 0, dataList == null ? 0 : dataList.size(), callback);
    }

    /**
     * 设置需要展示的位置，表明该位置已经展开
     *
     * @param position 展开的位置，小于0表示没有展开任何位置
     */
    public void setExpandPosition(int position, T data) {
        // Any negative position collapses. A data index is stored plus one so that it becomes the
        // adapter position of the row after its data row.
        if (position > -1) {
            mExpandPosition = position + 1;
            mExpandData = data;
        } else {
            mExpandPosition = -1;
            mExpandData = null;
        }
        // A full refresh is used because the row count and the position of every later row change
        // together.
        notifyDataSetChanged();
    }

    /**
     * 设置列表项点击回调
     *
     * @param onItemClickListener 列表项点击回调
     */
    public void setOnItemClickListener(MarketFixedColumnView.ItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置分页的数据
     *
     * @param dataList    数据
     * @param fromIndex   分页的起始位置
     * @param totalNumber 数据的总数
     * @param callback    绑定监听
     */
    public void setPageData(List<T> dataList, int fromIndex, int totalNumber, Callback<T> callback) {
        // The list is cleared before the callback check, so a null callback throws
        // IllegalArgumentException after the old data is gone and without a refresh.
        mDataList.clear();
        if (callback == null) {
            throw new IllegalArgumentException("callback may not be null");
        }
        mCallback = callback;
        // A negative start index is treated as 0.
        mFromPosition = Math.max(fromIndex, 0);
        mTotalNumber = totalNumber;
        // A non-positive total falls back to the page size. For example, fromIndex 20, a page of
        // 10 items and total 100 give 20 nulls, then the 10 items, and 100 rows.
        if (mTotalNumber <= 0 && dataList != null) {
            mTotalNumber = dataList.size();
        }
        for (int i = 0; i < mFromPosition; i++) {
            mDataList.add(null);
        }
        if (dataList != null) {
            // Inserting at mFromPosition appends, because the loop above has just made the list
            // exactly that long.
            mDataList.addAll(mFromPosition, dataList);
        }
        // An expansion survives a reload only if the callback judges the item now at the same data
        // index unchanged, and that item may be a padding null. An index past the loaded data also
        // drops it. An expansion set with null data is kept without any check.
        if (mExpandData != null) {
            if (getExpandPosition() < mDataList.size()) {
                T expandData = mDataList.get(getExpandPosition());
                if (mCallback.isExpandDataChanged(mExpandData, expandData)) {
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

    /**
     * 设置标题的滚动控件，用来同步滚动
     *
     * @param titleScrollView 标题滚动控件
     */
    public void setTitleScrollView(UPHScrollView titleScrollView) {
        // Only rows created after this call follow the header, because the sync listener is
        // attached in onCreateViewHolder.
        mTitleScrollView = titleScrollView;
    }

    /**
     * 构建、绑定列表布局以及判断展开数据改变的接口
     */
    public interface Callback<T> {
        /**
         * 构建固定列的布局
         *
         * @param context 上下文
         * @return 固定列的布局
         */
        View onCreateFixedView(Context context, ViewGroup parent);

        /**
         * 构建展开列的布局
         *
         * @param context 上下文
         * @return 展开列的布局
         */
        View onCreateExpandView(Context context, ViewGroup parent);

        /**
         * 构建数据列的布局
         *
         * @param context 上下文
         * @return 数据列的布局
         */
        View onCreateOtherView(Context context);

        /**
         * 绑定固定列的布局
         *
         * @param view 固定列的布局
         * @param data 数据
         */
        void onBindFixedView(View view, T data, int position);

        /**
         * 绑定数据列的布局
         *
         * @param view 数据列的布局
         * @param data 数据
         */
        void onBindOtherView(View view, T data, int position);

        /**
         * 绑定展开列的布局
         *
         * @param view 展开列的布局
         * @param data 数据
         */
        void onBindExpandView(View view, T data, int position);

        /**
         * 判断展开数据是否改变
         *
         * @param oldData  展开数据
         * @param listData 数据
         * @return true表示数据已改变
         */
        boolean isExpandDataChanged(T oldData, T listData);
    }

    /**
     * Holds the two parts a data row is bound through; both are null for expand rows.
     */
    static class MarketFixedViewHolder extends RecyclerView.ViewHolder {
        final View fixedView;
        final View otherView;

        MarketFixedViewHolder(View itemView, View actionView, View dataView) {
            super(itemView);

            this.fixedView = actionView;
            this.otherView = dataView;
        }
    }

    /**
     * Copies the title scroll view's offset, the vertical offset included, onto one row's scroll
     * view with smooth scrolling.
     */
    private class ScrollSyncListener implements UPHScrollView.OnScrollChangedListener {
        private UPHScrollView scrollView;

        ScrollSyncListener(UPHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            scrollView.smoothScrollTo(scrollX, scrollY);
        }
    }
}
