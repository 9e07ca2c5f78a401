/*
 * Shows up to three stocks for one list type (high, low or AM), fetched through MarketClient.
 * newInstance stores the type, initView reads it back from arguments, binds three fixed rows of
 * views and creates the client. startRefreshData starts a monitor keyed by the type. Its callback
 * hides the loading view and then either fills the rows through setChangesData or shows the
 * network error view. stopRefreshData stops the monitor for the same key. Row clicks pass
 * mDataList and the row index to MarketNavigator.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.MarketEntry;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class MarketStockAbnormalListFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * List type values: each is sent as the request's business type, used as the monitor key, and
     * chooses the title and the row text format.
     */
    public static final int LIST_TYPE_HIGH = 1;
    public static final int LIST_TYPE_LOW = 2;
    public static final int LIST_TYPE_AM = 3;

    /**
     * Created in initView, so startRefreshData and stopRefreshData rely on the view having been
     * built first.
     */
    private MarketClient mMonitor;

    /**
     * These arrays run in parallel and are indexed by row 0..2; every one built in initView has
     * three entries.
     */
    private View[] mItemViews;
    private TextView[] mNameViews;
    private TextView[] mNowPriceViews;
    private TextView[] mChangeRatioViews;
    private TextView[] mCodeViews;
    private TextView[] mAMViews;
    private View[] mItemDividers;

    /**
     * Holds the data of the shown rows in row order, so a row's tag is also its index in this
     * list.
     */
    private ArrayList<UPMarketData> mDataList;
    private int mBusiness;

    private UPEmptyView mErrorView;
    private View mContentLayout;
    private View mLoadingView;

    public static MarketStockAbnormalListFragment newInstance(int business) {
        MarketStockAbnormalListFragment fragment = new MarketStockAbnormalListFragment();
        // The value is also kept in arguments, so a fragment recreated by the system restores it.
        fragment.mBusiness = business;
        Bundle args = new Bundle();
        args.putInt("business", business);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any type other than LOW or AM falls back to the high title.
     */
    private String getLastTitle () {
        int titleId = R.string.up_market_abnormal_stock_title_high;
        if (mBusiness == LIST_TYPE_LOW) {
            titleId = R.string.up_market_abnormal_stock_title_low;
        } else if (mBusiness == LIST_TYPE_AM) {
            titleId = R.string.up_market_abnormal_stock_title_am;
        }
        return getString(titleId);
    }

    /**
     * A null or empty list shows placeholder rows. Otherwise rows are filled from the first
     * entries, and only as many as there are rows are used.
     */
    private void setChangesData(List<MarketEntry> changes) {
        if (changes == null || changes.isEmpty()) {
            showEmptyView();
            return;
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>(changes.size());
        } else {
            mDataList.clear();
        }
        for (int i = 0; i < mItemViews.length; i++) {
            // With two entries, rows 0 and 1 are filled, while row 2 and its divider become
            // INVISIBLE rather than GONE, so the layout keeps their space.
            if (changes.size() < mItemViews.length && i >= changes.size()) {
                mItemViews[i].setVisibility(View.INVISIBLE);
                mItemDividers[i].setVisibility(View.INVISIBLE);
                continue;
            }
            mItemViews[i].setVisibility(View.VISIBLE);
            mItemDividers[i].setVisibility(View.VISIBLE);
            MarketEntry entry = changes.get(i);
            mDataList.add(entry.data);
            mNameViews[i].setText(entry.data.name);
            // The price is formatted to two decimals and, like the ratio below, is colored by the
            // sign of the change ratio through ColorPalette.
            mNowPriceViews[i].setText(ColorPalette.formatNumber(entry.data.price, 2));
            mNowPriceViews[i].setTextColor(ColorPalette.getChangeColor(getContext(), entry.data.changeRatio));
            mChangeRatioViews[i].setText(MarketUtils.formatChangePercent(entry.data.changeRatio, 2.0));
            mChangeRatioViews[i].setTextColor(ColorPalette.getChangeColor(getContext(), entry.data.changeRatio));

            // Each business type has its own format string, and all of them are filled with
            // entry.index.
            String am = getString(R.string.up_market_abnormal_stock_high_text, entry.index);
            if (mBusiness == LIST_TYPE_LOW) {
                am = getString(R.string.up_market_abnormal_stock_low_text, entry.index);
            } else if (mBusiness == LIST_TYPE_AM) {
                am = getString(R.string.up_market_abnormal_stock_am_text, entry.index);
            }
            mAMViews[i].setText(am);
        }
    }

    /**
     * All three rows stay visible with "--", colored as for a zero change. The error view is
     * hidden and the list cleared, so a row click passes no stale stocks.
     */
    private void showEmptyView() {
        if (mDataList != null) {
            mDataList.clear();
        }
        mErrorView.setVisibility(View.GONE);
        for (int i = 0; i < mItemViews.length; i++) {
            mItemViews[i].setVisibility(View.VISIBLE);
            mItemDividers[i].setVisibility(View.VISIBLE);
            mNameViews[i].setText("--");
            mNowPriceViews[i].setText("--");
            mNowPriceViews[i].setTextColor(ColorPalette.getChangeColor(getContext(), 0.0));
            mChangeRatioViews[i].setText("--");
            mChangeRatioViews[i].setTextColor(ColorPalette.getChangeColor(getContext(), 0.0));
            mAMViews[i].setText("--");
        }
    }

    private void showErrorView() {
        // The content layout becomes visible after the first successful response. From then on a
        // failed refresh keeps the last shown rows instead of showing the error.
        if (mContentLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        mErrorView.show(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hs_abnormal_stock_list_fragment;
    }

    @Override
    public void initView(View rootView) {
        // Read back from arguments because a fragment recreated by the system keeps its arguments
        // but not the field set in newInstance.
        mBusiness = getArguments().getInt("business");
        mMonitor = new MarketClient(getContext());

        ((TextView) rootView.findViewById(R.id.up_market_title_head_stock)).setText(getLastTitle());

        mItemViews = new View[]{
                rootView.findViewById(R.id.up_market_stock_layout_0),
                rootView.findViewById(R.id.up_market_stock_layout_1),
                rootView.findViewById(R.id.up_market_stock_layout_2)
        };
        for (int i = 0; i < mItemViews.length; i++) {
            // The tag is the row index that onClick reads back.
            mItemViews[i].setTag(i);
            mItemViews[i].setOnClickListener(this);
        }
        mItemDividers = new View[]{
                rootView.findViewById(R.id.up_market_stock_divider_0),
                rootView.findViewById(R.id.up_market_stock_divider_1),
                rootView.findViewById(R.id.up_market_stock_divider_2)
        };
        rootView.findViewById(R.id.up_market_abnormal_stock_more).setOnClickListener(this);

        mNameViews = new TextView[]{
                (TextView) rootView.findViewById(R.id.up_market_name_0),
                (TextView) rootView.findViewById(R.id.up_market_name_1),
                (TextView) rootView.findViewById(R.id.up_market_name_2)
        };
        mNowPriceViews = new TextView[]{
                (TextView) rootView.findViewById(R.id.up_market_now_price_0),
                (TextView) rootView.findViewById(R.id.up_market_now_price_1),
                (TextView) rootView.findViewById(R.id.up_market_now_price_2)
        };
        mChangeRatioViews = new TextView[]{
                (TextView) rootView.findViewById(R.id.up_market_change_ratio_0),
                (TextView) rootView.findViewById(R.id.up_market_change_ratio_1),
                (TextView) rootView.findViewById(R.id.up_market_change_ratio_2)
        };
        mAMViews = new TextView[] {
                (TextView) rootView.findViewById(R.id.up_market_am_0),
                (TextView) rootView.findViewById(R.id.up_market_am_1),
                (TextView) rootView.findViewById(R.id.up_market_am_2)
        };

        mContentLayout = rootView.findViewById(R.id.up_market_content_layout);
        // Content stays hidden until the first success, which is what showErrorView checks.
        mContentLayout.setVisibility(View.GONE);
        mErrorView = (UPEmptyView) rootView.findViewById(R.id.up_market_error_view);
        // Retry hides the error, shows loading and restarts the refresh. mLoadingView is assigned
        // below, but this listener only reads it on a click, after initView has finished.
        mErrorView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                startRefreshData(0);
            }
        });
        mLoadingView = rootView.findViewById(R.id.up_market_loading_view);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.up_market_abnormal_stock_more) {
            UrlRouter.navigate(getContext(), "http://market.example/trans/");
        } else if (id == R.id.up_market_stock_layout_0
                || id == R.id.up_market_stock_layout_1
                || id == R.id.up_market_stock_layout_2) {
            int index = (Integer) v.getTag();
            // mDataList is filled only after a successful non-empty response. Before that it is
            // null, and an empty response clears it; openStockList opens nothing for either.
            MarketNavigator.openStockList(getContext(), mDataList, index);
        }
    }

    @Override
    public void startRefreshData(int time) {
        super.startRefreshData(time);

        MarketParams params = new MarketParams();
        params.setBusinessType(mBusiness);
        // Three matches the number of rows bound in initView.
        params.setRequestCount(3);
        // The monitor is keyed by mBusiness, the same key stopRefreshData passes to stopMonitor.
        mMonitor.startMonitor(mBusiness, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // The loading view is hidden on both success and failure.
                mLoadingView.setVisibility(View.GONE);
                if (result.isSuccessful()) {
                    mErrorView.setVisibility(View.GONE);
                    mContentLayout.setVisibility(View.VISIBLE);
                    setChangesData(result.getEntryList());
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        mMonitor.stopMonitor(mBusiness);
    }
}
