/*
 * Base for trade tables built on MarketFixedColumnView, with a fixed left column and horizontally
 * scrolling other columns. initView finds the views, gets column ids from getListTitles and builds
 * one title view per column; subclasses supply the cells through the onCreate and onBind
 * callbacks. New rows go through setDataList, which stores them, defers layout while the list
 * scrolls and sorts through sortData. It also switches between the progress bar, empty view, error
 * view and list. onScrollStateChanged applies a deferred list once scrolling stops.
 */
package com.velrodor.ctptrade.tradingpanel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.utils.CtpTradeListUtils;
import com.velrodor.ctptrade.utils.MarketFixedColumnAdapter;
import com.velrodor.ctptrade.utils.MarketFixedColumnView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 如果一个页面的左侧区域有固定的内容, 右侧区域可以滑动，请继承该类。
 *
 */
public abstract class CtpTradeFixedBaseFragment<T> extends CtpTradeBaseFragment implements MarketFixedColumnAdapter.Callback<T>,
        MarketFixedColumnView.ItemClickListener<T>, UPRefreshLayout.RefreshListener {

    /**
     * Column ids set in initView from getListTitles; index 0 is the fixed column.
     */
    protected List<Integer> mListTitles;

    protected MarketFixedColumnView<T> mListView;
    private View[] mTitleViews;
    //表格数据
    protected List<T> mDataList;
    //表格字符串数据
    protected ArrayList<String> mMarketDataList;
    //滚动状态
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    //排序方式
    protected int mSortType = 2;
    //排序列
    protected int mSortColumnIndex;
    //无需排序列
    protected int[] mNoSortTitles;

    /**
     * Set when setDataList arrives during scrolling; onScrollStateChanged then re-applies
     * mDataList once the list is idle.
     */
    private boolean mShouldLayout;

    protected UPEmptyView mEmptyView;
    protected ProgressBar mProgressBar;


    /**
     * Records each scroll state in mScrollState, which setDataList reads to decide whether to
     * defer layout, then forwards to the overridable onScrollStateChanged.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            mScrollState = newState;
            CtpTradeFixedBaseFragment.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    private View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            final int column = (int) textView.getTag();
            // A title click on a column listed in mNoSortTitles returns at once.
            if (mNoSortTitles != null) {
                for (int i = 0; i < mNoSortTitles.length; i++) {
                    if (column == mNoSortTitles[i]) {
                        return;
                    }
                }
            }
        }
    };

    private void initColumnTitleView() {
        int size = mListTitles.size();
        mTitleViews = new View[size];
        ViewGroup.LayoutParams[] params = new ViewGroup.LayoutParams[size];

        for (int i = 0; i < size; i++) {
            View view = onCreateTitleView(mListTitles.get(i));
            // The first title belongs to the fixed column and gets no click listener.
            if (i > 0) {
                view.setOnClickListener(mTitleOnClickListener);
            }
            // The tag holds the column id so the click listener can read it back.
            view.setTag(mListTitles.get(i));
            params[i] = getTitleLayoutParams(mListTitles.get(i));
            mTitleViews[i] = view;
        }
        this.mListView.addColumnViews(mTitleViews, params, 1);
    }

    private void setNoSort(TextView textView, int tag) {
        if (mNoSortTitles != null) {
            // Clears the compound drawables of the title whose tag is in mNoSortTitles; a null or
            // empty array leaves the view unchanged.
            if (mNoSortTitles.length == 0) {
                return;
            }
            for (int i = 0; i < mNoSortTitles.length; i++) {
                if (mNoSortTitles[i] == tag) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }

    /**
     * Column ids in display order, read once in initView.
     */
    public abstract List<Integer> getListTitles();

    //获取标题行布局参数
    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int columnIndex);

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_position_fragment;
    }

    @Override
    public void initView(View view) {
        // Order matters: the list view and its callbacks are set before mListTitles is read, and
        // mListTitles must be filled before initColumnTitleView uses it.
        this.mListView = view.findViewById(R.id.up_market_list_view);
        this.mListView.setCallbacks(this, this);
        this.mListView.setMaskEnable(false);
        // mDataList is still null on first setup, so the list starts empty until setDataList runs.
        this.mListView.setData(mDataList);
        mListTitles = getListTitles();

        this.mEmptyView = view.findViewById(R.id.up_ctp_trade_empty_view);
        this.mProgressBar = view.findViewById(R.id.up_ctp_trade_progress_bar);
        initColumnTitleView();
        // Removing first keeps a single copy of the scroll listener if initView runs again for the
        // same list view.
        this.mListView.getListView().removeOnScrollListener(mScrollListener);
        this.mListView.getListView().addOnScrollListener(mScrollListener);
    }

    /**
     * 创建标题行的View
     * @param column 需要显示的列表标题
     */
    public View onCreateTitleView(int column) {
        // The contract name title gets left padding, left alignment and no compound drawables;
        // other titles keep the layout's defaults.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_title_view, null);
        view.setText(CtpTradeListUtils.getColumnTitle(getContext(), column));

        if (column == R.id.up_trade_panel_contract_name) {
            view.setPadding(getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_item_padding), 0, 0, 0);
            view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return view;

    }

    /**
     * These base defaults return null or bind nothing; subclasses override the ones their table
     * uses.
     */
    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateOtherView(Context context) {
        return null;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindFixedView(View view, T data, int position) {
    }

    @Override
    public void onBindOtherView(View view, T data, int position) {
    }

    @Override
    public void onBindExpandView(View view, T data, int position) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A data update that arrived during scrolling is applied here, and the trade timeout
            // timer is reset on every idle state.
            if (mShouldLayout) {
                setDataList(mDataList);
            }
            //重置交易超时计时
            resetTransactionimeout();
        }
    }

    public void setDataList(List<T> dataList) {
        setDataList(dataList, true);
    }

    protected void showEmptyView() {
        showEmptyView(null);
    }

    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the progress bar and asks the subclass to reload with
                // refresh type 0.
                showLoadingView();
                startRefreshData(0);
            }
        });
        // Keeps the list and its titles visible next to the error view so the column headers stay
        // on screen.
        this.mListView.setVisibility(View.VISIBLE);
        this.mListView.setTitleViewVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    protected void showEmptyView(String tip) {
        if (!isAdded()) {
            return;
        }
        this.mListView.setVisibility(View.VISIBLE);
        this.mListView.setTitleViewVisibility(View.VISIBLE);
        this.mEmptyView.show((UPEmptyView.UPEmptyType.UPEmptyTypeData), tip);
        this.mProgressBar.setVisibility(View.GONE);

    }

    protected void showLoadingView() {
        if (!isAdded()) {
            return;
        }
        // Hides both the list and the empty view so only the progress bar shows.
        this.mEmptyView.setVisibility(View.GONE);
        this.mListView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);

    }

    protected void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        this.mEmptyView.setVisibility(View.GONE);
        this.mListView.setVisibility(View.VISIBLE);
        this.mListView.setTitleViewVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    protected void sortMarketData(List<T> dataList) {
        // Null or empty input leaves mMarketDataList as it is; setDataList resets it to null
        // before calling here.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mMarketDataList = new ArrayList<>(dataList.size());
        for (T data : dataList) {
            // String items are stored as they are; any other type adds new String(), so the list
            // keeps one entry per row.
            String value = data instanceof String ? (String) data : new String();
            mMarketDataList.add(value);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(List<T> dataList, int position) {

    }

    @Override
    public void onItemLongClick(View view, List<T> dataList, int position) {

    }

    @Override
    public void startRefreshData(int RefreshType) {

    }

    @Override
    public void stopRefreshData() {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Returning true lets a subclass skip the sortData call inside setDataList.
     */
    public boolean sortDataByRefreshData() {
        return false;
    }

    public abstract void sortData(List<T> data, int column, int order);

    @Override
    public boolean isExpandDataChanged(T t1, T t2) {
        return false;
    }

    /**
     * Does nothing when detached. A failed update keeps the current rows and shows the error view
     * only when there are none to show.
     */
    public void setDataList(List<T> dataList, boolean isSuccess) {
        if (!isAdded()) {
            return;
        }
        if (isSuccess) {
            mDataList = dataList;

        } else {
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
            return;
        }
        // During scrolling the new list is stored but not laid out; mShouldLayout makes
        // onScrollStateChanged apply it later.
        if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            mShouldLayout = true;
            return;
        }
        mShouldLayout = false;
        mMarketDataList = null;
        if (dataList != null && !dataList.isEmpty()) {
            // Sorting happens before sortMarketData and before the list view gets the rows, so
            // both see the sorted order.
            if (!sortDataByRefreshData()) {
                sortData(dataList, mSortColumnIndex, mSortType);
            }
            sortMarketData(dataList);
            showRecycleView();
        } else {
            showEmptyView();
        }
        // A null or empty list is also passed to the list view, clearing its rows while the empty
        // view shows.
        if (isAdded()) {
            this.mListView.setData(dataList);
        }
    }

}
