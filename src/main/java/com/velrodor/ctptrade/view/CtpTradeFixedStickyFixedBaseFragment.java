/*
 * Base fragment for a list with fixed title columns that keeps a list view, an empty or error view
 * and a progress bar in step with incoming data. initView() wires up the list, builds one title
 * view per id from getListTitles() and registers a scroll listener. setDataList() is the single
 * entry point for new data, and the scroll listener replays it once scrolling stops. Subclasses
 * supply the titles, their layout params and sortData(), and may override the empty row and
 * refresh callbacks. mDataList is shared by the list view, the deferred-update path and the
 * error-view check.
 */
package com.velrodor.ctptrade.view;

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
import com.velrodor.ctptrade.utils.MarketStickyFixedColumnAdapter;
import com.velrodor.ctptrade.utils.UPCtpTradeStickyFixedColumnView;

import java.util.ArrayList;
import java.util.List;

public abstract class CtpTradeFixedStickyFixedBaseFragment<T> extends CtpTradeBaseFragment implements MarketStickyFixedColumnAdapter.StickyItemCallback<T>, UPCtpTradeStickyFixedColumnView.ItemClickListener<T>, UPRefreshLayout.RefreshListener {
    /**
     * Set when data arrives while the list is scrolling; the next idle scroll state reapplies
     * mDataList and clears this flag.
     */
    private boolean mShouldLayout;
    protected UPCtpTradeStickyFixedColumnView<T> mListView;
    private View[] mTitleViews;
    protected int[] mNoSortTitles; //不需要添加排序icon的title id
    /**
     * Kept current by mScrollListener; any non-idle value makes setDataList defer the update
     * instead of rebinding.
     */
    protected int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    protected UPEmptyView mEmptyView;
    protected ProgressBar mProgressBar;
    protected int mSortColumnIndex; // 排序的列
    protected int mSortType = 2;
    protected List<Integer> mListTitles;
    protected List<T> mDataList;
    protected ArrayList<String> mMarketDataList;//列表数据对应的字符串

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_sticky_position_fragment;
    }

    @Override
    public void initView(View view) {
        mListView = view.findViewById(R.id.up_market_list_view);
        mListView.setCallbacks(this, this);
        mListView.setMaskEnable(false);
        // Passes whatever mDataList holds at this point, which is null before any setDataList
        // call.
        mListView.setData(mDataList);

        mListTitles = getListTitles();
        mEmptyView = view.findViewById(R.id.up_ctp_trade_empty_view);
        mProgressBar = view.findViewById(R.id.up_ctp_trade_progress_bar);
        initColumnTitleView();

        // Removing the listener first keeps a single registration if initView runs again for the
        // same list view.
        mListView.getListView().removeOnScrollListener(mScrollListener);
        mListView.getListView().addOnScrollListener(mScrollListener);
    }

    @Override
    public void stopRefreshData() {
        if (!isAdded()) {
            return;
        }

    }


    /**
     * Builds mMarketDataList in parallel with dataList: String items are added as they are, and
     * every other item adds a placeholder String, so index i still matches item i. Null or empty
     * input leaves the field untouched, and setDataList has already set it to null by then.
     */
    protected void sortMarketData(List<T> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            mMarketDataList = new ArrayList<>(dataList.size());

            for (T item : dataList) {
                String header = new String();
                if (item instanceof String) {
                    header = (String) item;
                }
                mMarketDataList.add(header);
            }
        }
    }

    /**
     * Creates one title view per entry of mListTitles, tags it with its title id for the click
     * handler and collects the matching layout params from the subclass. Index 0 gets no click
     * listener, so only columns from index 1 onward react to taps.
     */
    private void initColumnTitleView() {
        int length = mListTitles.size();
        mTitleViews = new View[length];
        ViewGroup.LayoutParams[] layoutParams = new ViewGroup.LayoutParams[length];
        for (int i = 0; i < length; i++) {
            View titleView = onCreateTitleView(mListTitles.get(i));
            if (i > 0) {
                titleView.setOnClickListener(mTitleOnClickListener);
            }
            titleView.setTag(mListTitles.get(i));
            layoutParams[i] = getTitleLayoutParams(mListTitles.get(i));
            mTitleViews[i] = titleView;
        }
        mListView.addColumnViews(mTitleViews, layoutParams, 1);
    }

    // 去掉不需要排序的标题上的排序图标
    private void setNoSort(TextView titleView, int titleId) {
        if (mNoSortTitles != null && mNoSortTitles.length != 0) {
            for (int i = 0; i < mNoSortTitles.length; i++) {
                if (mNoSortTitles[i] == titleId) {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }

    public abstract List<Integer> getListTitles();

    public abstract ViewGroup.LayoutParams getTitleLayoutParams(int id);

    /**
     * Inflates a plain text title. Only the contract name column is changed: it gets left padding,
     * left and vertically centred alignment, and its compound drawables are removed.
     */
    public View onCreateTitleView(int titleId) {
        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.up_ctp_trade_fixed_column_title_view, null);
        titleView.setText(CtpTradeListUtils.getColumnTitle(getContext(), titleId));

        //合约名称列
        if (titleId == R.id.up_trade_panel_contract_name) {
            titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_base_item_padding), 0, 0, 0);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return titleView;
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            mScrollState = newState;
            CtpTradeFixedStickyFixedBaseFragment.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * On reaching idle, applies a list that arrived mid-scroll. For example, if two updates arrive
     * during a fling, only the second is kept in mDataList, and it is bound once here.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mShouldLayout) {
                setDataList(mDataList);
            }

            resetTransactionimeout();
        }
    }

    public abstract void sortData(List<T> list, int sortColumnIndex, int arrow);

    /**
     * Empty defaults for the row and refresh callbacks; subclasses override the ones they need.
     */
    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindFixedView(View rowView, T data, int position) {

    }

    @Override
    public View onCreateOtherView(Context context) {
        return null;
    }

    @Override
    public void onBindOtherView(View rowView, T data, int position) {

    }

    @Override
    public void onItemLongClick(View view, List<T> list, int position) {
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isExpandDataChanged(T oldData, T newData) {
        return false;
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {

    }

    @Override
    public void startRefreshData(int type) {

    }

    @Override
    public void onItemClick(List<T> list, int position) {
    }

    private View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TextView titleView = (TextView) v;
            // The tag is the Integer title id set in initColumnTitleView; a tap on an id listed in
            // mNoSortTitles returns here.
            int columnTitleId = (int) titleView.getTag();
            if (mNoSortTitles != null) {
                for (int i = 0; i < mNoSortTitles.length; i++) {

                    if (columnTitleId == mNoSortTitles[i]) {
                        return;
                    }
                }
            }
        }
    };

    /**
     * 设置数据
     *
     * @param dataList 数据源
     */
    public void setDataList(List<T> dataList) {
        setDataList(dataList, true);
    }

    /**
     * With state true, the list is stored and, unless the list is scrolling, rebound. A null or
     * empty list shows the empty view. Otherwise the list is sorted by mSortColumnIndex and
     * mSortType unless sortDataByRefreshData() returns true, then mirrored into mMarketDataList.
     * With state false, the call carries no data: it only switches to the error view when no data
     * is held, so an earlier list stays on screen.
     */
    public void setDataList(List<T> dataList, boolean state) {
        if (!isAdded()) {
            return;
        }
        if (state) {
            mDataList = dataList;
            // The list is stored before this check so that the deferred replay uses the newest
            // list.
            if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                mShouldLayout = true;
                return;
            }
            mShouldLayout = false;
            mMarketDataList = null;
            boolean isEmptyList = dataList == null || dataList.isEmpty();
            if (isEmptyList) {
                showEmptyView();
            } else {
                if (!sortDataByRefreshData()) {
                    sortData(dataList, mSortColumnIndex, mSortType);
                }
                sortMarketData(dataList);
                showRecycleView();
            }
            if (isAdded()) {
                mListView.setData(mDataList);
            }
        } else {
            if (mDataList == null || mDataList.size() == 0) {
                showErrorView();
            }
        }

    }

    /**
     * Returning true skips the sortData call in setDataList.
     */
    public boolean sortDataByRefreshData() {
        return false;
    }

    protected void showEmptyView() {
        showEmptyView(null);
    }

    /**
     * Shows the network-type empty view; tapping retry switches to the loading view and calls
     * startRefreshData(0). The list and its titles stay visible.
     */
    protected void showErrorView() {
        if (!isAdded()) {
            return;
        }

        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startRefreshData(0);
            }
        });
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

    }

    /**
     * Hides the empty view and the list view, leaving only the progress bar.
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
     * Keeps the list and titles visible under the data-type empty view; a null text is passed
     * straight to UPEmptyView.
     */
    protected void showEmptyView(String empty_text) {
        if (!isAdded()) {
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mListView.setTitleViewVisibility(View.VISIBLE);
        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData, empty_text);
        mProgressBar.setVisibility(View.GONE);

    }
}
