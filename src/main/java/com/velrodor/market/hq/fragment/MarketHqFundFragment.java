/*
 * Shows a fund ranking page made of eight collapsible sections, each with a title view, a list
 * view, an adapter and a request type that share one array index. That same index is the tag
 * handed to MarketClient, so expanding a section starts an auto-refreshing five-row monitor for it
 * and collapsing the section stops that monitor. Each section's sort column and sort order live in
 * two parallel lists that the first request fills with defaults. The adapter's sort-change
 * callback rewrites one slot and refetches that section. Pull-to-refresh restarts every expanded
 * section, and ends the refresh indicator at once when none is expanded.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketFundFallListAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情中心：基金排行页面
 */
public class MarketHqFundFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener,
        MarketBaseRecyclerAdapter.OnItemClickListener {
    /**
     * The view, list, adapter and request-type arrays are parallel: slot i of each belongs to
     * section i, and i is also the monitor tag and the tag passed back to onExpand and onClick.
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketFundFallListAdapter[] mAdapter;
    private String[] mTitles;
    private int[] mReqType;
    private MarketClient mMonitor;
    /**
     * Stays empty until the first startRefreshWithTag call, which adds one entry per request type,
     * so the later get(index) and set(index) calls have a slot to address.
     */
    private List<Integer> mSortColumnList = new ArrayList<>();
    private List<Integer> mSortTypeList = new ArrayList<>();

    /**
     * Scratch value shared by all sections; a sort callback whose tabIndex is neither 1 nor 2
     * leaves it unchanged, so the last chosen column is written to that section's slot.
     */
    private int mSortColumn = 1;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_fund_fragment;
    }

    @Override
    public String getFragmentTitle(Context ctx) {
        return ctx.getString(R.string.up_market_fund_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView loops over mTitles, so this array must already be loaded when initView runs.
        mTitles = getResources().getStringArray(MarketResIds.up_market_fund_titles);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mTitleView = new MarketExpandableTitleView[] {
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_hsf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_shf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_szf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_etf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_lof_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_fjf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_fbf_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_hbf_rise_title)
        };
        mListView = new MarketVFullyListView[] {
                (MarketVFullyListView) view.findViewById(R.id.up_market_hsf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_shf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_szf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_etf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_lof_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_fjf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_fbf_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_hbf_rise_list)
        };
        // Entry i is sent as the request type for section i and is passed on when the section
        // title opens the full list.
        mReqType = new int[] {14, 15, 16, 17, 18, 19, 20, 21};
        mAdapter = new MarketFundFallListAdapter[mListView.length];
        // The loop is bounded by the number of titles, and each section registers its own index as
        // the expand tag that comes back as data in onExpand and onClick.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].setExpandTarget(mListView[i], i, this);

            mAdapter[i] = new MarketFundFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onExpand(Object data, boolean expand) {
        if (data != null) {
            int tag = (int) data;
            if (expand) {
                startRefreshWithTag(tag);
            } else {
                stopRefreshWithTag(tag);
            }
        }
    }

    @Override
    public void onClick(Object data, int position) {
        if (data != null) {
            int tag = (int) data;
            MarketNavigator.openRiseFallList(getContext(), true, mReqType[tag], mTitles[tag]);
        }
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> data, int selectPosition) {
        MarketNavigator.openStockList(getContext(), data, selectPosition);
    }

    @Override
    public void startRefreshData(int type) {
        boolean loading = false;
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
                loading = true;
            }
        }
        if (!loading) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    /**
     * Switches the list between empty and content states, hands the rows to the adapter with the
     * section index, and installs a fresh sort listener on every result. The listener uses the
     * index the adapter reports. Example: tabIndex 1, sortOrder 1, index 3 stores column 6 and
     * order 1 in slot 3, then refetches section 3.
     */
    private void setData(final int index, List<UPMarketData> data) {
        if (data == null || data.isEmpty()) {
            mListView[index].showEmpty();
        } else {
            mListView[index].showContent();
        }
        mAdapter[index].setDataRefresh(index, data);
        mAdapter[index].setOnFundDataListener(new MarketFundFallListAdapter.OnFundDataListener() {
            @Override
            public void onFundSortChanged(int tabIndex, int sortOrder, int index) {
                if(tabIndex == 1){
                    mSortColumn = 6;
                } else if (tabIndex == 2) {
                    mSortColumn = 1;
                }
                mSortColumnList.set(index,mSortColumn);
                mSortTypeList.set(index,sortOrder);
                startRefreshWithTag(index);
            }
        });
    }

    private void startRefreshWithTag(final int index) {
        // Example: the first call, for any index, fills both lists with eight entries, so every
        // section starts with sort column 1 and sort order 2.
        if(mSortColumnList.size()==0){
            for (int i = 0 ;i<mReqType.length;i++){
                mSortColumnList.add(1);
            }
        }
        if(mSortTypeList.size()==0){
            for (int i = 0 ;i<mReqType.length;i++){
                mSortTypeList.add(2);
            }
        }
        MarketParams params = new MarketParams(0, null);
        params.setType(mReqType[index]);
        params.setSortColumn(mSortColumnList.get(index));
        params.setSortOrder(mSortTypeList.get(index));
        // Requests five rows, and auto refresh keeps pushing updates through the same callback
        // until stopMonitor is called with this index.
        params.setCount(5);
        params.setAutoRefresh(true);
        mMonitor.startMonitor(index, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A failed result leaves the list showing its previous rows; the refresh indicator
                // is stopped on every result, pushed updates included.
                if (result.isSuccessful()) {
                    setData(index, result.getDataList());
                }
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshWithTag(int index) {
        mMonitor.stopMonitor(index);
    }
}
