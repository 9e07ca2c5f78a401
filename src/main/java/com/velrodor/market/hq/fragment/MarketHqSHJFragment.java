/*
 * Shows three quote sections that share one MarketClient: a fixed grid of variety quotes, a
 * common-index list and a ranked list, the last two behind expandable titles. onCreate loads
 * codes, names and set codes from resources, and initView builds the views from them.
 * startRefreshData issues requests keyed by the TAG constants, and stopRefreshData and onExpand
 * cancel them by the same keys. The grid is refreshed on every startRefreshData, while each list
 * is requested only while its title is expanded. Grid results replace the placeholder entries in
 * mVarietyDataList, so taps open the stock list with the newest quotes.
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
import com.velrodor.market.adapter.MarketGlobalListAdapter;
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

public class MarketHqSHJFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener {

    /**
     * These values serve both as title tags and as request keys for mMonitor. They must stay
     * distinct, since cancelRequest stops whatever request was issued under the same value.
     */
    private static final int TAG_VARIETY = 0;
    private static final int TAG_COMMON_INDEX = 1;
    private static final int TAG_WORLD_GOLD = 2;

    private MarketHThreeChildView mVarietyContent;
    private MarketGlobalListAdapter mCommonIndexAdapter;
    private MarketVFullyListView mCommonIndexListView;
    private MarketVFullyListView mWorldGoldListView;
    private MarketRiseFallListAdapter mWorldGoldAdapter;

    private MarketExpandableTitleView mCommonIndexTitle;
    private MarketExpandableTitleView mWorldGoldTitle;
    private MarketClient mMonitor;

    /**
     * Parallel arrays read from resources alongside mCommonIndexIcons, where entry i of each
     * describes the same row. Each resource array therefore needs at least as many entries as
     * there are icons, which is two.
     */
    private String[] mCommonIndexNames;
    private int[] mCommonIndexSetCodes;
    private String[] mCommonIndexCodes;
    private int[] mCommonIndexIcons;

    /**
     * Starts as placeholders holding a code and a name, built in onCreate; setVarietyData swaps in
     * full quote objects position by position.
     */
    private ArrayList<UPMarketData> mVarietyDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_shj_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_shj_fragment_title);
    }

    @Override
    public void initView(View view) {
        // One client serves all three sections, and requests are told apart only by their tag.
        mMonitor = new MarketClient(getContext());

        initVarietyView(view);
        initCommonIndexView(view);
        initWorldGoldView(view);

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every variety is built with the same fixed value 8, which startRefreshVarietyData later
        // passes as the set code; codes and names are paired by position.
        mVarietyDataList = MarketDataUtil.buildDataOfType(8, getResources().getStringArray(MarketResIds.up_market_shj_variety_codes), getResources().getStringArray(MarketResIds.up_market_shj_variety_names));

        // The icon array decides how many rows the default common-index list has, here two.
        mCommonIndexIcons = new int[]{R.drawable.up_market_global_au, R.drawable.up_market_global_oil};
        mCommonIndexNames = getResources().getStringArray(MarketResIds.up_market_shj_common_index_names);
        mCommonIndexSetCodes = getResources().getIntArray(MarketResIds.up_market_shj_common_index_setCodes);
        mCommonIndexCodes = getResources().getStringArray(MarketResIds.up_market_shj_common_index_codes);
    }

    @Override
    public void startRefreshData(int mode) {
        // The grid refresh is unconditional, and its callback is what stops the pull-to-refresh
        // spinner.
        startRefreshVarietyData();
        // Collapsed sections are skipped, so no request is sent for hidden lists.
        if (mCommonIndexTitle.isExpanded()) {
            startRefreshCommonIndexData();
        }
        if (mWorldGoldTitle.isExpanded()) {
            startRefreshWorldGoldData();
        }
    }

    @Override
    public void stopRefreshData() {
        // All three keys are cancelled whatever state the titles are in.
        stopRefreshVarietyData();
        stopRefreshCommonIndexData();
        stopRefreshWorldGoldData();
    }

    @Override
    public void onClick(Object tag, int position) {

    }

    @Override
    public void onExpand(Object tag, boolean expanded) {
        if (tag != null) {
            // The tag is the Integer given to setExpandableContent, unboxed here; any value other
            // than TAG_COMMON_INDEX or TAG_WORLD_GOLD matches neither branch.
            int tagValue = (int) tag;
            if (expanded) {
                if (tagValue == TAG_COMMON_INDEX) {
                    startRefreshCommonIndexData();
                } else if (tagValue == TAG_WORLD_GOLD) {
                    startRefreshWorldGoldData();
                }
            } else {
                if (tagValue == TAG_COMMON_INDEX) {
                    stopRefreshCommonIndexData();
                } else if (tagValue == TAG_WORLD_GOLD) {
                    stopRefreshWorldGoldData();
                }
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<UPMarketData> dataList, int position) {
        MarketNavigator.openStockList(getContext(), dataList, position);
    }

    private void initVarietyView(View view) {
        mVarietyContent = (MarketHThreeChildView) view.findViewById(R.id.up_market_variety_content);
        // Needs mVarietyDataList from onCreate for the child count and names; only column 0 is set
        // here, and setVarietyData fills columns 1 to 3.
        mVarietyContent.initChildViews(mVarietyDataList.size(), true);
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            mVarietyContent.setChildText(i, 0, mVarietyDataList.get(i).name);
            // The child index is stored as the view tag so mVarietyClickListener can read it back.
            mVarietyContent.setChildClickListener(i, Integer.valueOf(i), mVarietyClickListener);
        }
    }

    private void initCommonIndexView(View view) {
        mCommonIndexTitle = (MarketExpandableTitleView) view.findViewById(R.id.up_market_common_index_title);
        mCommonIndexListView = (MarketVFullyListView) view.findViewById(R.id.up_market_common_index_list);
        mCommonIndexTitle.setTitle(getResources().getString(R.string.up_market_common_index));
        mCommonIndexTitle.setMoreIconVisibility(View.GONE);
        mCommonIndexTitle.setExpandableContent(mCommonIndexListView, TAG_COMMON_INDEX, this);
        // The adapter is seeded with the ordered default rows so the list shows names before the
        // first result arrives.
        mCommonIndexAdapter = new MarketGlobalListAdapter(getContext(), mCommonIndexIcons, getOrderedCommonIndexData());
        mCommonIndexAdapter.setOnItemClickListener(this);
        mCommonIndexListView.setAdapter(mCommonIndexAdapter);
    }

    private void initWorldGoldView(View view) {
        mWorldGoldTitle = (MarketExpandableTitleView) view.findViewById(R.id.up_market_world_gold_title);
        mWorldGoldListView = (MarketVFullyListView) view.findViewById(R.id.up_market_world_gold_list);
        mWorldGoldTitle.setTitle(getResources().getString(R.string.up_market_world_gold));
        mWorldGoldTitle.setMoreIconVisibility(View.GONE);
        mWorldGoldTitle.setExpandableContent(mWorldGoldListView, TAG_WORLD_GOLD, this);
        mWorldGoldAdapter = new MarketRiseFallListAdapter(getContext());
        mWorldGoldAdapter.setOnItemClickListener(this);
        mWorldGoldListView.setAdapter(mWorldGoldAdapter);
    }

    private View.OnClickListener mVarietyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads back the Integer index set by setChildClickListener; for example, tapping the
            // second child opens index 1 of the current mVarietyDataList.
            int index = (Integer) view.getTag();
            MarketNavigator.openStockList(getContext(), mVarietyDataList, index);
        }
    };

    private List<UPMarketData> getOrderedCommonIndexData() {
        // Each row takes its name, set code and code from index i of the resource arrays; the
        // price fields keep their UPMarketData defaults.
        List<UPMarketData> dataList = new ArrayList<>(mCommonIndexIcons.length);
        for (int i = 0; i < mCommonIndexIcons.length; i++) {
            UPMarketData data = new UPMarketData();
            data.name = mCommonIndexNames[i];
            data.setCode = mCommonIndexSetCodes[i];
            data.code = mCommonIndexCodes[i];
            dataList.add(data);
        }
        return dataList;
    }

    private void setVarietyData(List<UPMarketData> list) {
        // A null result leaves the grid and the list untouched.
        if (list == null) {
            return;
        }
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            // Matches by code only, so the order of the returned list does not matter; a variety
            // missing from the result keeps its previous entry and text.
            UPMarketData quoteBase = MarketDataUtil.findByCode(list, mVarietyDataList.get(i).code);
            if (quoteBase != null) {
                ((ArrayList<UPMarketData>) mVarietyDataList).set(i, quoteBase);
                mVarietyContent.setChildText(i, 0, quoteBase.name);
                // Columns 1 to 3 hold price, change and change percent, each formatted with the
                // quote's precision; their text colors and the child color all follow changeValue.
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

    private void startRefreshCommonIndexData() {
        MarketParams params = new MarketParams();
        // Pairs set code i with code i, so the set-code array must be at least as long as the code
        // array.
        for (int i = 0, length = mCommonIndexCodes.length; i < length; i++) {
            params.addCode(mCommonIndexSetCodes[i], mCommonIndexCodes[i]);
        }
        mMonitor.requestKline(TAG_COMMON_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Only default-mode results replace the list contents.
                if (result.isDefaultMode()) {
                    mCommonIndexAdapter.setData(result.getMarketData());
                }
                // If the adapter is still empty after a result, for example because no
                // default-mode result has filled it yet, it falls back to showOrderedData.
                if (mCommonIndexAdapter.getItemCount() == 0) {
                    mCommonIndexAdapter.showOrderedData();
                }
            }
        });
    }

    private void startRefreshVarietyData() {
        MarketParams params = new MarketParams();
        for (int i = 0; i < mVarietyDataList.size(); i++) {
            // Every variety is requested under set code 8, matching the value the list was built
            // with.
            params.addCode(8, mVarietyDataList.get(i).code);
        }
        mMonitor.requestKline(TAG_VARIETY, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setVarietyData(result.getMarketData());
                }
                // Runs for every result, whatever its mode, so the pull-to-refresh spinner always
                // ends here.
                stopRefreshLayout();
            }
        });
    }

    private void startRefreshWorldGoldData() {
        // A ranked request rather than a list of codes: built with 9 and no code, range indexes 1
        // to 2, up to 10 rows, descending. Its callback does not stop the spinner.
        MarketParams params = new MarketParams(9, null);
        params.setStartIndex(1);
        params.setEndIndex(2);
        params.setCount(10);
        params.setDescending(true);
        mMonitor.requestTimeShare(TAG_WORLD_GOLD, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    mWorldGoldAdapter.setData(result.getMarketData());
                }
            }
        });

    }

    private void stopRefreshWorldGoldData() {
        mMonitor.cancelRequest(TAG_WORLD_GOLD);
    }

    private void stopRefreshCommonIndexData() {
        mMonitor.cancelRequest(TAG_COMMON_INDEX);
    }

    private void stopRefreshVarietyData() {
        mMonitor.cancelRequest(TAG_VARIETY);
    }
}
