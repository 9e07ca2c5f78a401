/*
 * Shows three collapsible sections of quotes, each a title bar over two rows of three items. Their
 * markets, codes and names come from resource arrays loaded in onCreate into mDataMap under keys
 * 0, 1 and 2. One index i ties together the title view, first row, second row and data group of a
 * section. Expanding a section shows its rows and starts a request tagged with its index;
 * collapsing cancels that request and hides them. Each callback fills the rows, writes the
 * returned quotes back into the group list so taps open the stock list with current data, and ends
 * the pull-to-refresh.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

public class MarketHqGlobalFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {
    private MarketClient mMonitor;
    /**
     * Key i holds the quotes of section i. Keys 0..2 are inserted in order, so valueAt(i) and
     * get(i) return the same list.
     */
    private SparseArray<List<UPMarketData>> mDataMap = new SparseArray<>(3);
    /**
     * This array and the two row arrays below hold one view per section, indexed the same way as
     * mDataMap and mTitles.
     */
    private MarketExpandableTitleView[] mTitleView;
    private MarketHThreeChildView[] mFirstRowView;
    private MarketHThreeChildView[] mSecondRowView;
    /**
     * Loaded in onCreate and read in initView, so onCreate must run before initView.
     */
    private String[] mTitles;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_global_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_global_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mTitleView = new MarketExpandableTitleView[]{view.findViewById(R.id.up_market_hs_index_title), view.findViewById(R.id.up_market_global_index_title), view.findViewById(R.id.up_market_exchangeRate_index_title)};

        mFirstRowView = new MarketHThreeChildView[]{view.findViewById(R.id.up_market_hs_index_0), view.findViewById(R.id.up_market_global_index_0), view.findViewById(R.id.up_market_exchangeRate_index_0)};

        mSecondRowView = new MarketHThreeChildView[]{view.findViewById(R.id.up_market_hs_index_1), view.findViewById(R.id.up_market_global_index_1), view.findViewById(R.id.up_market_exchangeRate_index_1)};
        for (int i = 0; i < mFirstRowView.length; i++) {
            MarketHThreeChildView firstView = mFirstRowView[i];
            // The row's tag is its section index; the block click listeners read it from the
            // tapped item's parent to find the data group.
            firstView.setTag(i);
            firstView.setLayoutOptions(3, false, true, false);
            MarketHThreeChildView secondView = mSecondRowView[i];
            secondView.setTag(i);
            secondView.setLayoutOptions(3, false, true, false);
            for (int j = 0; j < 3; j++) {
                // Each item gets its slot 0..2 as position; the second row's listener shifts it by
                // three.
                firstView.setItemClickListener(j, j, mFirstRowBlockClickListener);
                secondView.setItemClickListener(j, j, mSecondRowBlockClickListener);
            }
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            // The title view gets the first row, the section index as tag, and this fragment as
            // ExpandListener, which is how onExpand learns which section changed.
            mTitleView[i].setChildView(mFirstRowView[i], i, this);
        }
        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitles = getResources().getStringArray(MarketResIds.up_market_global_titles);
        String[][] indexName = {getResources().getStringArray(MarketResIds.up_market_global_hs_index_names), getResources().getStringArray(MarketResIds.up_market_global_global_index_names), getResources().getStringArray(MarketResIds.up_market_global_exchangeRate_index_names)};
        int[][] markets = {getResources().getIntArray(MarketResIds.up_market_global_hs_index_setCodes), getResources().getIntArray(MarketResIds.up_market_global_global_index_setCodes), getResources().getIntArray(MarketResIds.up_market_global_exchangeRate_index_setCodes)};
        String[][] stockCode = {getResources().getStringArray(MarketResIds.up_market_global_hs_index_codes), getResources().getStringArray(MarketResIds.up_market_global_global_index_codes), getResources().getStringArray(MarketResIds.up_market_global_exchangeRate_index_codes)};
        for (int i = 0; i < indexName.length; i++) {
            // Groups are built in the order of the resource arrays, so section i on screen uses
            // key i. setData later takes sublists 0..3 and 3..6, so each group needs at least six
            // entries.
            mDataMap.put(i, MarketDataUtil.buildDataFromIds(markets[i], stockCode[i], indexName[i], 5));
        }
    }

    @Override
    public void onExpand(Object tag, boolean isExpand) {
        if (tag != null) {
            // The tag is the section index passed to setChildView in initView.
            int tagIndex = (int) tag;
            if (isExpand) {
                startRefreshWithTag(tagIndex);
                mFirstRowView[tagIndex].setVisibility(View.VISIBLE);
                mSecondRowView[tagIndex].setVisibility(View.VISIBLE);
            } else {
                // Collapsing cancels only this section's request; other expanded sections keep
                // refreshing.
                stopRefreshWithTag(tagIndex);
                mFirstRowView[tagIndex].setVisibility(View.GONE);
                mSecondRowView[tagIndex].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(Object tag, int position) {
        if (tag != null) {
            int index = (int) tag;
            // Every title tap opens the rise and fall list with the same fixed arguments; only the
            // section title varies.
            MarketNavigator.openRiseFallList(getContext(), true, 53, mTitles[index]);
        }
    }

    @Override
    public void startRefreshData(int errorCode) {
        boolean hasRefresh = false;
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
                hasRefresh = true;
            }
        }
        // With no section expanded, no request is sent and no callback would end the refresh, so
        // the layout is stopped here directly.
        if (!hasRefresh) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        for (int i = 0; i < mTitleView.length; i++) {
            // Cancels every section tag, whether expanded or not.
            stopRefreshWithTag(i);
        }
    }

    private View.OnClickListener mFirstRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (int) view.getTag();
            View parentView = (View) view.getParent();
            // The parent tag is the section index set on the row in initView; a tap on slot 1 of
            // section 2 opens group 2 at position 1.
            int tag = (Integer) parentView.getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<UPMarketData>) mDataMap.get(tag), index);
        }
    };

    private View.OnClickListener mSecondRowBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (int) view.getTag();
            View parentView = (View) view.getParent();
            // With the offset below, a tap on slot 2 of the second row in section 0 opens group 0
            // at position 5.
            int tag = (Integer) parentView.getTag();
            // second row items follow the three items of the first row
            MarketNavigator.openStockList(getContext(), (ArrayList<UPMarketData>) mDataMap.get(tag), 3 + index);
        }
    };

    private void setData(int type, List<UPMarketData> dataList) {
        // A null or empty result leaves both rows unchanged.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // subList returns views backed by the group list, so the set calls in the three-argument
        // setData write the new quotes straight into mDataMap.
        setData(dataList, mFirstRowView[type], mDataMap.valueAt(type).subList(0, 3));
        setData(dataList, mSecondRowView[type], mDataMap.valueAt(type).subList(3, 6));
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> dataList, int position) {
        MarketNavigator.openStockList(getContext(), dataList, position);
    }

    private void setData(List<UPMarketData> dataList, MarketHThreeChildView childView, List<UPMarketData> targetDataList) {
        // Each item slot is matched to the result by the code stored at the same position in
        // targetDataList; slots with no match keep their old text and values.
        for (int i = 0; i < childView.getChildViewCount(); i++) {
            QuoteBase data = MarketDataUtil.findByCode(dataList, targetDataList.get(i).code);
            if (data != null) {
                ((List) targetDataList).set(i, data);
                // The first cell shows the code, or "--" if it is empty.
                childView.setItemText(i, 0, TextUtils.isEmpty(data.code) ? "--" : data.code);
                childView.setItemText(i, 1, NumberFormatter.formatNumber(data.price, data.type));
                childView.setItemValue(i, 1, data.high);
                childView.setItemText(i, 2, MarketUtils.formatChangeOrDash(data.high, data.type, data.price));
                childView.setItemValue(i, 2, data.high);
                childView.setItemText(i, 3, MarketUtils.formatPercentOrDash(data.low, data.high, data.price));
                childView.setItemValue(i, 3, data.high);
            }
        }
    }

    private void startRefreshWithTag(int tag) {
        MarketParams params = new MarketParams();
        params.setDescending(true);
        // The request carries the codes of all three groups, not only this section's; the tag only
        // decides which section the callback fills.
        for (int i = 0; i < mDataMap.size(); i++) {
            List<UPMarketData> dataList = mDataMap.valueAt(i);
            for (UPMarketData data : dataList) {
                params.addCode(data.market, data.code);
            }
        }
        // The section index doubles as the request tag, which lets stopRefreshWithTag cancel one
        // section's request.
        mMonitor.requestKline(tag, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setData(tag, result.getMarketData());
                }
                // The refresh layout is stopped for every result, including non-default ones.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshWithTag(int tag) {
        mMonitor.cancelRequest(tag);
    }
}
