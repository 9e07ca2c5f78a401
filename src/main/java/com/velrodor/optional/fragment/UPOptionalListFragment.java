/*
 * Shows a list of quotes as a table whose first column (name, code and tag) stays fixed while the
 * other columns can be scrolled, and whose column headers also act as sort toggles. initView
 * builds the list view and one header per title from getListTitles, then adds a scroll listener.
 * setDataList sorts the rows through the subclass's sortData and builds a matching UPMarketData
 * list that row clicks pass on to UPRouter. Data that arrives while the list is scrolling is
 * stored and applied only once scrolling goes idle. setDataList uses mListView without a null
 * check, so it relies on initView having set it first.
 */
package com.velrodor.optional.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.optional.view.UPFixedColumnOptAdapter;
import com.velrodor.optional.view.UPFixedColumnOptView;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.IndexQuote;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.market.model.StockQuote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class UPOptionalListFragment<T> extends UPOptionalBaseFragment implements UPFixedColumnOptAdapter.ViewBinder<T>, UPFixedColumnOptView.ItemClickListener<T> {

    protected UPFixedColumnOptView<T> mListView;

    /**
     * Same order as mDataList once sortMarketData has run, so a row position also indexes this
     * list; it stays null for an empty list, so row clicks then do nothing.
     */
    protected ArrayList<UPMarketData> mMarketDataList;

    protected UPEmptyView mEmptyView;

    /**
     * Index 0 is the fixed column. Each other title is also the tag of its cell in a row view, so
     * two equal titles would make findViewWithTag return the same cell for both.
     */
    protected String[] mListTitles;

    protected int mSortColumnIndex;
    /**
     * Sort direction: 2 descending, 1 ascending, as read by getSortDrawable and sortType.
     */
    protected int mSortType = 2;
    protected List<T> mDataList;
    /**
     * Kept current by mScrollListener; any value other than idle makes setDataList defer its work.
     */
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Pixel sizes loaded in initView and chosen by updateTextSize from the text length.
     */
    protected int mSmallerTextSize;
    protected int mLargerTextSize;
    protected int mMiddleTextSize;
    private View[] mTitleViews;
    /**
     * The header that currently shows the sort icon, so a click on another column can reset it.
     */
    private TextView mSortColumnView;
    /**
     * Set when a list arrives during a scroll; onScrollStateChanged applies the stored list once
     * scrolling is idle.
     */
    private boolean mShouldLayout;
    private ProgressBar mProgressBar;
    /**
     * Stored so that a call made before initView still takes effect when initView applies it.
     */
    private boolean mEnablePullToRefresh = true;

    // 2: descending, 1: ascending, otherwise unsorted
    private Drawable getSortDrawable(int orderType) {
        if (orderType == 2) {
            return ContextCompat.getDrawable(getContext(), R.drawable.up_common_icon_sort_descend);
        } else if (orderType == 1) {
            return ContextCompat.getDrawable(getContext(), R.drawable.up_common_icon_sort_ascend);
        } else {
            return ContextCompat.getDrawable(getContext(), R.drawable.up_common_icon_sort_none);
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_optional_common_fragment;
    }

    @Override
    public void initView(View fragmentView) {
        // Read before the headers are built, because onCreateTitleView compares each position with
        // it to place the first sort icon.
        mSortColumnIndex = getDefaultSortColumnIndex();
        mProgressBar = fragmentView.findViewById(R.id.up_market_progress_bar);
        mEmptyView = fragmentView.findViewById(R.id.up_market_empty_view);
        mListView = fragmentView.findViewById(R.id.up_market_list_view);
        mListView.setMaskEnable(isMaskEnable());
        mListView.setListeners(this, this);
        mListView.getRefreshLayout().setRefreshListener(this);
        // mDataList may still be null here; setDataList later replaces it.
        mListView.setData(mDataList);
        mListTitles = getListTitles();

        initColumnTitleView();

        setEnablePullToRefresh(mEnablePullToRefresh);

        mLargerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size);
        mSmallerTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size);
        mMiddleTextSize = getResources().getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size);
        // Removing the listener before adding it stops a repeated initView on the same list view
        // from registering it twice.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    /**
     * 获取默认的排序字段
     *
     * @return 默认的排序字段
     */
    public int getDefaultSortColumnIndex() {
        return 2;
    }

    /**
     * Each header is tagged with its column index, which mTitleOnClickListener reads back. Column
     * 0 gets no click listener, so the fixed column is never sorted by a click.
     */
    private void initColumnTitleView() {
        ViewGroup.LayoutParams[] columnLayouts = new ViewGroup.LayoutParams[mListTitles.length];
        mTitleViews = new View[mListTitles.length];
        for (int i = 0; i < mListTitles.length; i++) {
            View view = onCreateTitleView(i, mListTitles[i]);
            view.setTag(i);
            if (i > 0) {
                view.setOnClickListener(mTitleOnClickListener);
            }
            columnLayouts[i] = getTitleLayoutParams(i);
            mTitleViews[i] = view;
        }
        mListView.setTitleViews(mTitleViews, columnLayouts, 1);
    }

    protected List<T> getDataList() {
        return this.mDataList;
    }

    @Override
    public void onBindFixedView(View view, T data, int position) {
        // A null item leaves whatever the recycled row already showed.
        if (data == null) {
            return;
        }
        TextView stockNameTextView = view.findViewById(R.id.up_market_name);
        TextView stockCodeTextView = view.findViewById(R.id.up_market_code);
        TextView stockTagTextView = view.findViewById(R.id.up_market_tag);
        updateFixedView(stockNameTextView, stockCodeTextView, stockTagTextView, data);
    }

    @Override
    public boolean isExpandDataChanged(T oldData, T newData) {
        return false;
    }

    @Override
    public void onBindOtherView(View view, T data, int position) {
        if (data == null) {
            return;
        }
        int cellOfRow = mListTitles.length;
        // Starts at 1 because column 0 is drawn by the fixed view.
        for (int i = 1; i < cellOfRow; i++) {
            updateView(view.findViewWithTag(mListTitles[i]), i, data);
        }
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.up_optional_column_name_view, parent, false);
        // Uses the same layout params as header 0, so the fixed cells line up with their header.
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        int cellOfRow = mListTitles.length;
        // Builds one cell per non-fixed column. The title tag lets onBindOtherView find the cell,
        // and the header's layout params keep the cell aligned with its header.
        for (int i = 1; i < cellOfRow; i++) {
            View itemView = onCreateView(context, rowView, i);
            itemView.setTag(mListTitles[i]);
            rowView.addView(itemView, getTitleLayoutParams(i));
        }
        return rowView;
    }

    /**
     * Header 0 is left-aligned and padded, with no icon. The sort column gets the icon for
     * mSortType and is remembered in mSortColumnView. Any column for which enableSort is false
     * loses its icon.
     */
    public View onCreateTitleView(int position, String title) {
        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.up_optional_title_view, null);
        titleView.setText(title);
        if (position == 0) {
            titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.up_optional_base_item_padding), 0, 0, 0);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (position == mSortColumnIndex && enableSort(position)) {
            mSortColumnView = titleView;
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        }
        if (!enableSort(position)) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return titleView;
    }

    public View onCreateView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.up_optional_column_text_view, parent, false);
    }

    @Override
    public void onItemClick(List<T> mDataList, int position) {
        // The clicked position indexes mMarketDataList, which is in the same order as the
        // displayed list.
        startStockActivity(mMarketDataList, position);
    }

    @Override
    public void onItemLongClick(View view, List<T> mDataList, int position) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Called after mScrollState has been updated, so setDataList here sees the idle state and
        // does not defer again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mShouldLayout) {
                setDataList(mDataList);
            }
        }
    }

    public abstract String[] getListTitles();

    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int columnIndex);

    public abstract void updateFixedView(TextView nameView, TextView codeView, TextView tagView, T data);

    public abstract void updateView(View view, int columnIndex, T data);

    @Override
    public void stopRefreshData() {
    }

    /**
     * Passes true, so the list replaces the current data rather than being treated as a failed
     * load.
     */
    public void setDataList(List<T> mDataList) {
        setDataList(mDataList, true);
    }

    public void setEnablePullToRefresh(boolean enable) {
        mEnablePullToRefresh = enable;
        if (mListView != null) {
            mListView.getRefreshLayout().setRefreshEnabled(enable);
        }
    }

    /**
     * With retainContent false the call counts as a failed load: the shown data is kept, and the
     * error view appears only if nothing is displayed. With true the list is stored. If a scroll
     * is in progress it returns at once and skips stopping the refresh indicator;
     * onScrollStateChanged repeats the call later.
     */
    public void setDataList(List<T> mDataList, boolean retainContent) {
        if (!isAdded()) {
            return;
        }
        if (retainContent) {
            this.mDataList = mDataList;
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                mShouldLayout = true;
                return;
            }

            mShouldLayout = false;
            // Cleared so that a click can't use positions from the previous list. sortMarketData
            // rebuilds it only for a non-empty list.
            mMarketDataList = null;
            if (mDataList == null || mDataList.isEmpty()) {
                showEmptyView();
            } else {
                // When sorting is done by refreshing the data, the list is taken as already
                // ordered.
                if (!sortDataByRefreshData()) {
                    sortData(mDataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(mDataList);
                showRecycleView();
            }
            // Runs for an empty list too, so old rows are replaced.
            mListView.setData(mDataList);
        } else {
            if (this.mDataList == null || this.mDataList.size() == 0) {
                showErrorView();
            }
        }
        // Ends the pull-to-refresh animation after both success and failure.
        mListView.getRefreshLayout().stop();
    }

    protected void setListViewVisibility(int visibility) {
        mListView.setVisibility(visibility);
    }

    protected void showEmptyView() {
        showEmptyView(null);
    }

    /**
     * The header row and progress bar are hidden, while the list view itself stays visible.
     */
    protected void showEmptyView(String message) {
        if (!isAdded()) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData, message);
        mListView.setTitleViewVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showWithAction(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry first switches to the loading state, then asks for new data through
                // startRefreshData(0).
                showLoadingView();
                startRefreshData(0);
            }
        });
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }


    /**
     * Hides both the list and the empty view; showRecycleView, showEmptyView or showErrorView
     * bring them back.
     */
    protected void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Keeps the current order and does no sorting. Items that are already UPMarketData are added
     * as they are, and any other item is converted through updateMarketData.
     */
    protected void sortMarketData(List<T> mDataList) {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        mMarketDataList = new ArrayList<>(mDataList.size());
        for (T data : mDataList) {
            UPMarketData marketData;
            if (data instanceof UPMarketData) {
                marketData = (UPMarketData) data;
            } else {
                marketData = new UPMarketData();
                updateMarketData(data, marketData);
            }
            mMarketDataList.add(marketData);
        }
    }

    /**
     * Only these three types are copied; any other item leaves marketData with its default market
     * and code.
     */
    public void updateMarketData(T data, UPMarketData marketData) {
        if (data instanceof StockQuote) {
            StockQuote quote = (StockQuote) data;
            marketData.market = quote.market;
            marketData.code = quote.code;
        } else if (data instanceof IndexQuote) {
            IndexQuote quote = (IndexQuote) data;
            marketData.market = quote.market;
            marketData.code = quote.code;
        } else if (data instanceof StockInfo2) {
            StockInfo2 info = (StockInfo2) data;
            marketData.market = info.type;
            marketData.code = info.code;
        }
    }

    /**
     * 是否支持蒙层效果
     *
     * @return true: 使用蒙层效果 false: 不使用蒙层效果
     */
    public boolean isMaskEnable() {
        return true;
    }

    /**
     * 根据列数获取排序规则
     *
     * @param column 当前点击的列数
     * @return 排序规则
     */
    protected int sortType(int previousColumn, int column, int sortType) {
        if (previousColumn == column && sortType == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 允许排序
     *
     * @param column 列数
     */
    public boolean enableSort(int column) {
        // Checked both when a header is created and when it is clicked, so an override affects the
        // icon and the click handling together.
        return true;
    }

    public abstract void sortData(List<T> data, int sortColumn, int sortType);

    /**
     * 排序字段是否通过刷新数据更新
     */
    public boolean sortDataByRefreshData() {
        return false;
    }

    /**
     * 重新排序之后通知
     */
    public void onSortDataChanged() {

    }

    protected void updateStockTag(TextView tagTextView, int[] type) {
        String tag = MarketUtils.getStockTagText(getContext(), type);
        // A type with no tag text hides the tag view entirely.
        if (TextUtils.isEmpty(tag)) {
            tagTextView.setVisibility(View.GONE);
        } else {
            tagTextView.setVisibility(View.VISIBLE);
            tagTextView.setText(tag);
            tagTextView.setTextColor(MarketUtils.getStockTagColor(getContext(), type));
            tagTextView.setBackgroundResource(MarketUtils.getStockTagBackground(type));
        }
    }

    protected void updateTextSize(TextView textView) {
        // For example, a 10-character text gets the smaller size, 8 or 9 characters the middle
        // size, and 7 or fewer the larger size.
        if (textView.length() > 9) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallerTextSize);
        } else if (textView.length() > 7) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMiddleTextSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLargerTextSize);
        }
    }

    public void startStockActivity(ArrayList<UPMarketData> stockLists, int position) {
        if (stockLists == null || stockLists.isEmpty()) {
            return;
        }
        // A list longer than 200 is cut to a window of up to 100 entries on each side of the
        // clicked one. For example, size 500 at position 450 gives subList(350, 500), and position
        // becomes 100, which is still entry 450 of the original. Position 50 gives subList(0, 150)
        // and stays 50.
        if (stockLists.size() > 200) {
            List<UPMarketData> marketDataList1 = stockLists.subList(Math.max(0, position - 100), Math.min(position + 100, stockLists.size()));
            stockLists = new ArrayList<>(marketDataList1);
            position = Math.min(100, position);
        }
        // The 3 is only an initial capacity; both lists grow to the list size.
        List<Integer> marketList = new ArrayList<>(3);
        List<String> codeList = new ArrayList<>(3);
        Iterator<UPMarketData> iterator = stockLists.iterator();
        while (iterator.hasNext()) {
            UPMarketData marketData = iterator.next();
            marketList.add(marketData.market);
            codeList.add(marketData.code);
        }
        // The market and code lists are index-aligned, and position points at the clicked entry
        // inside them.
        UPRouter.openStockList(getContext(), marketList, codeList, position);
    }

    /**
     * Works out the new direction before it updates mSortColumnIndex, because sortType compares
     * the old column with the clicked one. It resets the old header's icon only when the column
     * changes, then either asks for a refresh or sorts locally through setDataList, which is
     * deferred if the list is scrolling.
     */
    public View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int sortColumn = (Integer) v.getTag();
            if (!enableSort(sortColumn))
                return;
            TextView titleView = mSortColumnView;
            TextView view = (TextView) v;
            int previousColumn = mSortColumnIndex;
            mSortType = sortType(previousColumn, sortColumn, mSortType);
            if (previousColumn != sortColumn && titleView != null) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getSortDrawable(mSortType), null);
            mSortColumnView = view;
            mSortColumnIndex = sortColumn;
            if (sortDataByRefreshData()) {
                startRefreshData(0);
            } else {
                setDataList(mDataList);
                onSortDataChanged();
            }
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The state is stored before the callback so that setDataList, when called from it,
            // sees the new state.
            mScrollState = newState;
            UPOptionalListFragment.this.onScrollStateChanged(recyclerView, newState);
        }
    };
}
