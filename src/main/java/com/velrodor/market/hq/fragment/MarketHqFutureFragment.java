/*
 * Shows a futures ranking page with four collapsible sections, each made of a title view, a list
 * view, an adapter and a request type that share one array index. That index is also the
 * MarketClient monitor tag. Expanding a section starts an auto-refreshing five-row monitor with a
 * fixed sort column and order, and collapsing it stops the monitor. Pull-to-refresh restarts every
 * expanded section, and each result both updates its list and ends the refresh indicator.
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
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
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
 * 行情中心：期货排行页面
 */
public class MarketHqFutureFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener,
        MarketBaseRecyclerAdapter.OnItemClickListener {
    /**
     * Slot i of each array belongs to section i, and i is also the monitor tag and the expand tag
     * that comes back to onExpand and onClick.
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketRiseFallListAdapter[] mAdapter;
    private String[] mTitles;
    private int[] mReqType;
    private MarketClient mMonitor;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_future_fragment;
    }

    @Override
    public String getFragmentTitle(Context ctx) {
        return ctx.getString(R.string.up_market_future_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView loops over mTitles, so the titles must be loaded before initView runs.
        mTitles = getResources().getStringArray(MarketResIds.up_market_future_titles);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mTitleView = new MarketExpandableTitleView[] {
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_zjs_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_sqs_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_dss_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_zss_rise_title)
        };
        mListView = new MarketVFullyListView[] {
                (MarketVFullyListView) view.findViewById(R.id.up_market_zjs_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_sqs_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_dss_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_zss_rise_list)
        };
        // Entry i is the request type sent for section i and the type opened when section i's
        // title is clicked.
        mReqType = new int[] {10, 11, 12, 13};
        mAdapter = new MarketRiseFallListAdapter[mListView.length];
        // Each section registers its index as the expand tag, binds its own adapter to its list,
        // and routes row clicks back to this fragment.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].setExpandTarget(mListView[i], i, this);

            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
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
     * Shows the empty state for a null or empty list, and the content state otherwise, before the
     * adapter receives the data.
     */
    private void setData(int index, List<UPMarketData> data) {
        if (data == null || data.isEmpty()) {
            mListView[index].showEmpty();
        } else {
            mListView[index].showContent();
        }
        mAdapter[index].setData(data);
    }

    private void startRefreshWithTag(final int index) {
        MarketParams params = new MarketParams(0, null);
        params.setType(mReqType[index]);
        // Every section uses sort column 1 and sort order 2 and requests five rows.
        params.setSortColumn(1);
        params.setSortOrder(2);
        params.setCount(5);
        params.setAutoRefresh(true);
        mMonitor.startMonitor(index, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A failed result keeps the old rows; the refresh indicator is stopped on every
                // callback, including auto-refresh pushes.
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
