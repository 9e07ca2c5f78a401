/*
 * Shows a fixed set of indexes, read from resource arrays in onCreate, as pages of three in a
 * swipeable pager with a circle indicator, and hosts a child list fragment below them. initView
 * builds the pages from mIndexDataList, so onCreate must have run first. startRefreshData sends
 * one request for all index codes under TAG_INDEX. Its callback writes the returned quotes into
 * the pages and back into mIndexDataList, then ends the pull-to-refresh. stopRefreshData cancels
 * that request and deactivates the child list.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base.ui.viewpager.UPViewPager;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.List;

public class MarketHqGZFragment extends MarketBaseFragment {
    /**
     * Request tag shared by requestKline and cancelRequest, so stopRefreshIndexData cancels the
     * request started by startRefreshIndexData.
     */
    private static final int TAG_INDEX = 0;

    private UPViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    private MarketListFragment mListFragment;

    /**
     * Created in initView; both the index request and its cancellation go through this client.
     */
    private MarketClient mMonitor;
    /**
     * 指数数据列表
     */
    private ArrayList<UPMarketData> mIndexDataList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_gz_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getResources().getString(R.string.up_market_gz_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mIndexViewPager = view.findViewById(R.id.up_market_index_viewpager);
        mIndexIndicator = view.findViewById(R.id.up_market_index_indicator);
        initIndexView();

        initListFragment();

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list order fixes each index's page and slot: entry n lands on page n / 3 at slot n %
        // 3. The click listener and setIndexData rely on the same positions.
        mIndexDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(MarketResIds.up_market_gz_index_setCodes), getResources().getStringArray(MarketResIds.up_market_gz_index_codes), getResources().getStringArray(MarketResIds.up_market_gz_index_names), 5);
    }

    @Override
    public void startRefreshData(int errorCode) {
        startRefreshIndexData();

        // mListFragment stays null below Jelly Bean, where initListFragment skips it, hence the
        // null check here and in stopRefreshData.
        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();

        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    private void initIndexView() {
        // three indexes per page, the last page holds the remainder
        int pageSize = 3;
        int indexSize = mIndexDataList.size();
        // Ceiling division: with 7 indexes, (7 + 2) / 3 gives 3 pages, and the last one holds 7 -
        // 2 * 3 = 1 item; with 6 indexes it gives 2 full pages.
        int pageCount = (indexSize + pageSize - 1) / pageSize;
        ArrayList<View> pageList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            MarketHThreeChildView childView = new MarketHThreeChildView(getContext());
            int childCount = i == pageCount - 1 ? indexSize - i * pageSize : pageSize;
            childView.setItemCount(childCount, true);
            for (int j = 0; j < childCount; j++) {
                int index = i * pageSize + j;
                childView.setItemText(j, 0, mIndexDataList.get(index).name);
                // The overall index, not the slot j, goes to the listener, so a tap can open the
                // stock list at that position in mIndexDataList.
                childView.setItemClickListener(j, index, mIndexClickListener);
            }
            pageList.add(childView);
        }
        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(pageList);
        mIndexViewPager.setAdapter(adapter);
        mIndexIndicator.setViewPager(mIndexViewPager);
    }

    private void initListFragment() {
        // Below Jelly Bean the list container is hidden and no child fragment is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            View fragmentContainer = mRootView.findViewById(R.id.up_base_ui_nested_scroll_id_content);
            fragmentContainer.setVisibility(View.GONE);
            return;
        }
        mListFragment = MarketListFragment.instance(2);
        // The current active state is passed before the transaction commits, so the child starts
        // in step with this fragment.
        mListFragment.setActiveState(mIsActiveState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.up_base_ui_nested_scroll_id_content, mListFragment);
        transaction.commit();
    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is read back as an int; it is the overall index given to
            // setItemClickListener in initIndexView.
            int position = (int) view.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, position);
        }
    };

    private void setIndexData(List<UPMarketData> data) {
        // A null result leaves the pages showing their previous values.
        if (data == null) {
            return;
        }

        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            MarketHThreeChildView childView = (MarketHThreeChildView) mIndexViewPager.getChildAt(i);
            for (int j = 0; j < childView.getChildCount(); j++) {
                // Same mapping as initIndexView: pager child i times three plus slot j gives the
                // position in mIndexDataList, e.g. child 1, slot 2 is entry 5.
                int index = i * 3 + j;
                QuoteBase marketData = MarketDataUtil.findByCode(data, mIndexDataList.get(index).code);
                if (marketData != null) {
                    ((ArrayList) mIndexDataList).set(index, marketData);
                    childView.setItemText(j, 0, marketData.name);
                    // When the price is invalid, the three value cells show "--" instead of
                    // formatted numbers, while the name cell is still updated.
                    childView.setItemText(j, 1, NumberComparator.isInvalid(marketData.price) ? "--" : NumberFormatter.formatNumber(marketData.price, marketData.type));
                    childView.setItemText(j, 2, NumberComparator.isInvalid(marketData.price) ? "--" : NumberFormatter.formatSignedNumber(marketData.high, marketData.type, true));
                    childView.setItemText(j, 3, NumberComparator.isInvalid(marketData.price) ? "--" : MarketUtils.formatPercent(marketData.low, marketData.high));
                    childView.setItemValue(j, 1, marketData.high);
                    childView.setItemValue(j, 2, marketData.high);
                    childView.setItemValue(j, 3, marketData.high);
                    childView.setColumnValue(j, marketData.high);
                }
            }
        }
    }

    private void startRefreshIndexData() {
        MarketParams params = new MarketParams();
        params.setDescending(true);
        int indexSize = mIndexDataList.size();
        for (int i = 0; i < indexSize; i++) {
            // Every index in mIndexDataList is requested in one call, in list order.
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).code);
        }
        mMonitor.requestKline(TAG_INDEX, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // Only default-mode results update the pages, but the refresh layout is stopped
                // for every result so the pull indicator does not stay open.
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                }
                stopRefreshLayout();
            }
        });
    }

    public void stopRefreshIndexData() {
        // Cancels only the request registered under TAG_INDEX; the child list fragment is handled
        // separately in stopRefreshData.
        mMonitor.cancelRequest(TAG_INDEX);
    }
}
