/*
 * Shows a grid of variety quotes plus four expandable ranked lists, all served by one
 * MarketClient. onCreate builds the variety placeholders and section titles from resources.
 * initView wires title i to list view i and adapter i, with i doubling as the expand tag and the
 * request key. startRefreshData always requests the grid, and requests each ranked list only while
 * its title is expanded; stopRefreshData cancels the grid and every list key. Results are written
 * back by index, so setData(i, …) feeds adapter i and toggles the empty view of list i.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

public class MarketHqSZBFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    /**
     * Kept apart from the section keys 0 to 3, so cancelling a list never cancels the grid
     * request.
     */
    private static final int TAG_VARIETY = 100;

    private MarketHThreeChildView mVarietyContent;

    private MarketClient mMonitor;

    private ArrayList<UPMarketData> mVarietyDataList;

    /**
     * Parallel arrays indexed by section number 0 to 3, together with mTitles, mReqType and
     * mAdapter.
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;

    private String[] mTitles;
    private int[] mReqType;
    private MarketRiseFallListAdapter[] mAdapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_szb_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_szb_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        initVarietyView(view);
        initListView(view);
        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVarietyDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(MarketResIds.up_market_szb_variety_setCodes),
                getResources().getStringArray(MarketResIds.up_market_szb_variety_codes),
                getResources().getStringArray(MarketResIds.up_market_szb_variety_names), 18);

        // Expected to hold four titles, one per section. initListView loops over this length,
        // while the view and adapter arrays are fixed at four.
        mTitles = getResources().getStringArray(MarketResIds.up_market_szb_titles);
    }

    @Override
    public void startRefreshData(int mode) {
        startRefreshVarietyData();
        // Each expanded title i triggers request i; collapsed ones send nothing.
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
            }
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshVarietyData();
        for (int i = 0; i < mTitleView.length; i++) {
            // Every list key is cancelled whatever the titles' expansion state.
            stopRefreshWithTag(i);
        }
    }

    @Override
    public void onClick(Object tag, int position) {
    }

    @Override
    public void onExpand(Object tag, boolean expanded) {
        if (tag != null) {
            // The tag is the section index given in initListView, so it can index the arrays
            // directly.
            int tagValue = (int) tag;
            if (expanded) {
                startRefreshWithTag(tagValue);
            } else {
                stopRefreshWithTag(tagValue);
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> dataList, int position) {
        MarketNavigator.openStockList(getContext(), dataList, position);
    }

    private void initVarietyView(View view) {
        mVarietyContent = (MarketHThreeChildView) view.findViewById(R.id.up_market_variety_content);
        mVarietyContent.initChildViews(mVarietyDataList.size(), true);
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            mVarietyContent.setChildText(i, 0, mVarietyDataList.get(i).name);
            mVarietyContent.setChildClickListener(i, Integer.valueOf(i), mVarietyClickListener);
        }
    }

    private void initListView(View view) {
        mTitleView = new MarketExpandableTitleView[4];
        mTitleView[0] = (MarketExpandableTitleView) view.findViewById(R.id.up_market_btb_rise_title);
        mTitleView[1] = (MarketExpandableTitleView) view.findViewById(R.id.up_market_ytf_rise_title);
        mTitleView[2] = (MarketExpandableTitleView) view.findViewById(R.id.up_market_rbb_rise_title);
        mTitleView[3] = (MarketExpandableTitleView) view.findViewById(R.id.up_market_ltb_rise_title);

        mListView = new MarketVFullyListView[4];
        mListView[0] = (MarketVFullyListView) view.findViewById(R.id.up_market_btb_rise_list);
        mListView[1] = (MarketVFullyListView) view.findViewById(R.id.up_market_ytf_rise_list);
        mListView[2] = (MarketVFullyListView) view.findViewById(R.id.up_market_rbb_rise_list);
        mListView[3] = (MarketVFullyListView) view.findViewById(R.id.up_market_ltb_rise_list);

        // Request code per section: title 0 uses 22, and so on up to title 3 with 25.
        mReqType = new int[]{22, 23, 24, 25};

        mAdapter = new MarketRiseFallListAdapter[4];
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].setMoreIconVisibility(View.GONE);
            // Passes i as the tag, so onExpand gets back the same index used for the arrays and as
            // the request key.
            mTitleView[i].setExpandableContent(mListView[i], i, this);
            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }
    }

    private View.OnClickListener mVarietyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads back the Integer index stored by setChildClickListener and opens the stock
            // list at that entry of the current mVarietyDataList.
            int index = (Integer) view.getTag();
            MarketNavigator.openStockList(getContext(), mVarietyDataList, index);
        }
    };

    private void setData(int index, List<UPMarketData> list) {
        // A null or empty list shows the empty view; the list is still handed to the adapter
        // either way.
        if (list == null || list.isEmpty()) {
            mListView[index].showEmptyView();
        } else {
            mListView[index].hideEmptyView();
        }
        mAdapter[index].setData(list);
    }

    private void setVarietyData(List<UPMarketData> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            // Matches by code, so unmatched varieties keep their previous entry and text.
            UPMarketData quoteBase = MarketDataUtil.findByCode(list, mVarietyDataList.get(i).code);
            if (quoteBase != null) {
                ((ArrayList<UPMarketData>) mVarietyDataList).set(i, quoteBase);
                mVarietyContent.setChildText(i, 0, quoteBase.name);
                mVarietyContent.setChildText(i, 1, NumberFormatter.formatPrice(quoteBase.nowPrice, quoteBase.precision));
                mVarietyContent.setChildText(i, 2, NumberFormatter.formatChange(quoteBase.changeValue, quoteBase.precision, true));
                mVarietyContent.setChildText(i, 3, MarketUtils.formatChangePercent(quoteBase.changeRatio, quoteBase.changeValue));
                mVarietyContent.setChildTextColor(i, 1, quoteBase.changeValue);
                mVarietyContent.setChildTextColor(i, 2, quoteBase.changeValue);
                mVarietyContent.setChildTextColor(i, 3, quoteBase.changeValue);
                mVarietyContent.setChildColor(i, quoteBase.changeValue);
            }
        }
    }

    private void startRefreshVarietyData() {
        MarketParams params = new MarketParams();
        // The grid request is also descending, and each code is paired with the market field of
        // its own item.
        params.setDescending(true);
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            params.addCode(mVarietyDataList.get(i).market, mVarietyDataList.get(i).code);
        }
        mMonitor.requestKline(TAG_VARIETY, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setVarietyData(result.getMarketData());
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * The section index is the request key, so stopRefreshWithTag(i) cancels the request started
     * here for section i.
     */
    private void startRefreshWithTag(final int tag) {
        MarketParams params = new MarketParams(0, null);
        // Asks for up to five rows of the single code mReqType[tag], range indexes 1 to 2,
        // descending.
        params.setSingleCode(mReqType[tag]);
        params.setStartIndex(1);
        params.setEndIndex(2);
        params.setCount(5);
        params.setDescending(true);
        mMonitor.requestTimeShare(tag, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setData(tag, result.getMarketData());
                }
                // Every list result also stops the pull-to-refresh spinner, as the grid result
                // does.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshVarietyData() {
        mMonitor.cancelRequest(TAG_VARIETY);
    }

    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelRequest(tag);
    }
}
