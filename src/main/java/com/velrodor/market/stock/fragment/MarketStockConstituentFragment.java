/*
 * Shows the top 20 constituents of a stock under one of three tabs: rise, fall or turnover. A tab
 * change sets the sort column and order through updateSortColumn, then startRefreshData requests
 * again and the adapter is told the new index. A result replaces the adapter's data or shows an
 * empty message. A failure with no rows shows a network empty view with a retry. The "more" action
 * opens the full list with the business type and title of the current tab.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.adapter.MarketConstituentAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情中的列表
 */
public class MarketStockConstituentFragment extends MarketBaseFragment implements MarketConstituentAdapter.OnConstituentListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * These values are child positions in mTabGroup.
     */
    public static final int LIST_INDEX_RISE = 0;
    public static final int LIST_INDEX_FALL = 1;
    public static final int LIST_INDEX_TURNOVER = 2;

    private RadioGroup mTabGroup;

    private RecyclerView mListView;
    private View mLoadingView;
    private UPEmptyView mEmptyView;

    private MarketConstituentAdapter mAdapter;

    /**
     * The defaults match the rise tab: column 1, order 2.
     */
    private int mSortColumn = 1;
    private int mSortOrder = 2;
    private int mCurrentIndex = 0;

    private MarketClient mMonitor;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_constituent_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_cfg);
    }

    @Override
    public void initView(View rootView) {
        // The client is created here, so initView must run before onPause or a refresh uses
        // mMonitor.
        mMonitor = new MarketClient(getContext());

        mListView = rootView.findViewById(R.id.up_market_stock_list);
        mEmptyView = rootView.findViewById(R.id.up_market_empty_view);
        mLoadingView = rootView.findViewById(R.id.up_market_loading_view);

        mAdapter = new MarketConstituentAdapter(getContext(), this);

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);

        mTabGroup = rootView.findViewById(R.id.up_market_title_constituent_group);
        mTabGroup.setOnCheckedChangeListener(this);
    }

    private int getBusinessType() {
        if (mCurrentIndex == LIST_INDEX_FALL) {
            return 21;
        } else if (mCurrentIndex == LIST_INDEX_TURNOVER) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index comes from child order, so the radio buttons must be laid out in the order
        // of the LIST_INDEX constants.
        View child = group.findViewById(checkedId);
        int index = group.indexOfChild(child);
        // The sort fields must be updated before startRefreshData, which reads them.
        updateSortColumn(index);
        startRefreshData(0);
        mAdapter.setIndexChange(index);

    }


    @Override
    public void onItemClick(ArrayList<UPMarketData> stockList, int position) {
        MarketNavigator.openStockList(getContext(), stockList, position);
    }

    @Override
    public void onMoreItemClick() {
        int market = mData.market;
        String code = mData.code;
        // When decimals is 5 or level is 3006, a non-empty remark replaces the code, which is the
        // same rule that startRefreshData applies.
        boolean isYiDong = mData.decimals == 5 || mData.level == 3006;
        if (isYiDong) {
            if (!TextUtils.isEmpty(mData.remark)) {
                code = mData.remark;
            }
        }
        MarketNavigator.openTopListByCode(getContext(), getBusinessType(), market, code, getListTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshData();
    }

    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        MarketParams params = new MarketParams();
        if (mData.decimals == 5 || mData.level == 3006) {
            if (!TextUtils.isEmpty(mData.remark)) {
                params.addCode(mData.market, mData.remark);
            } else {
                params.addCode(mData.market, mData.code);
            }
        } else {
            params.addCode(mData.market, mData.code);
        }
        params.setStartIndex(mSortColumn);
        params.setEndIndex(mSortOrder);
        params.setCount(20);
        // Cancelling first keeps an older request 0 from answering after a tab switch.
        mMonitor.cancelRequest(0);
        mMonitor.requestFiveLevel(0, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                mLoadingView.setVisibility(View.GONE);
                if (result.isDefaultMode()) {
                    updateView(result.getMarketData());
                } else {
                    // Rows that are already shown stay on failure; the network empty view appears
                    // only when the adapter holds nothing.
                    if (mAdapter.getDataCount() == 0) {
                        mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry hides the clicked empty view, shows loading, and sends
                                // the request again.
                                mLoadingView.setVisibility(View.VISIBLE);
                                v.setVisibility(View.GONE);
                                startRefreshData(0);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequest(0);
    }

    private void updateSortColumn(int index) {
        // Fall sorts column 1 in order 1, turnover sorts column 4 in order 2, and rise or any
        // other index sorts column 1 in order 2.
        mCurrentIndex = index;
        if (index == LIST_INDEX_FALL) {
            mSortColumn = 1;
            mSortOrder = 1;
        } else if (index == LIST_INDEX_TURNOVER) {
            mSortColumn = 4;
            mSortOrder = 2;
        } else {
            mSortColumn = 1;
            mSortOrder = 2;
        }
    }

    private String getListTitle() {
        if (mCurrentIndex == LIST_INDEX_FALL) {
            return getContext().getString(R.string.up_market_constituent_tab_fall);
        } else if (mCurrentIndex == LIST_INDEX_TURNOVER) {
            return getContext().getString(R.string.up_market_constituent_tab_turnover);
        } else {
            return getContext().getString(R.string.up_market_constituent_tab_rise);
        }
    }

    private void updateView(List<UPMarketData> dataList) {
        // A null or empty list hides the list and shows the empty-data message.
        if (dataList == null || dataList.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyView.show(UPEmptyView.UPEmptyType.UPEmptyTypeData, getString(R.string.up_market_constituent_empty));
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mAdapter.setData(dataList);
        }
    }
}
