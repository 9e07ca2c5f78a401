/*
 * Shows two collapsible ranking sections below a header that holds a trade-status icon and figures
 * for the Sh and Sz panels. The sections follow the pattern of the other ranking pages: index i
 * links title, list, adapter, request type and monitor tag, and expanding or collapsing starts or
 * stops the auto-refreshing five-row monitor. The header figures come from an HTTP poll. Each
 * response is posted to a main-thread Handler for display, and the next request is scheduled three
 * seconds later under a generation number. Stopping bumps that number and clears pending polls, so
 * only the newest chain keeps running. startRefreshData sets the status icon, restarts the poll
 * and refreshes the expanded sections; stopRefreshData stops the poll and all monitors.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.widget.ShadowHelper;
import com.velrodor.core.util.HttpUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.http.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情中心：港股通页面
 */
public class MarketHqGGTFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener,
        MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    private static final String FUND_DATA_URL = "https://fund.market.example/NetData.html";
    /**
     * Handler message codes: the first triggers the next poll request, the second carries a
     * response body to be shown.
     */
    private static final int MSG_REQUEST_FUND = 0;
    private static final int MSG_RESPONSE_FUND = 1;
    /**
     * Delay in milliseconds, counted from the moment a response arrives rather than at a fixed
     * rate.
     */
    private static final int FUND_REFRESH_INTERVAL = 3 * 1000;

    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketRiseFallListAdapter[] mAdapter;
    private ImageView mTradeStatus;
    private TextView mShKyyeView;
    private TextView mShZjlrView;
    private TextView mSzKyyeView;
    private TextView mSzZjlrView;
    private String[] mTitles;
    private int[] mReqType;
    private MarketClient mMonitor;
    /**
     * Generation of the current poll chain; each request captures it and each scheduled poll
     * carries it in arg1.
     */
    private int mFundGeneration;

    /**
     * Bound to the main looper, so setFundData and the next poll always start on the UI thread
     * whatever thread the HTTP callback runs on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_FUND:
                    // Drops polls from stopped chains. Example: a chain at generation 0 is
                    // stopped, raising the value to 1; its late response still schedules a message
                    // with arg1 0, and that message is ignored here.
                    if (msg.arg1 == mFundGeneration) {
                        startRefreshFundData();
                    }
                    break;
                case MSG_RESPONSE_FUND:
                    setFundData((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_ggt_fragment;
    }

    @Override
    public String getFragmentTitle(Context ctx) {
        return ctx.getString(R.string.up_market_ggt_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitles = getResources().getStringArray(MarketResIds.up_market_ggt_titles);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        // The four TextViews form two pairs, each pair getting a balance figure and a difference
        // figure from setFundData.
        mTradeStatus = (ImageView) view.findViewById(R.id.up_market_ggt_trade_status);
        mShKyyeView = (TextView) view.findViewById(R.id.up_market_ggt_sh_kyye);
        mShZjlrView = (TextView) view.findViewById(R.id.up_market_ggt_sh_zjlr);
        mSzKyyeView = (TextView) view.findViewById(R.id.up_market_ggt_sz_kyye);
        mSzZjlrView = (TextView) view.findViewById(R.id.up_market_ggt_sz_zjlr);

        ShadowHelper.setShadow(view.findViewById(R.id.up_market_ggt_sh_container), ScreenUtils.dp2px(3.0f), getResources().getColor(R.color.up_market_ggt_top_view_shadow_color),
                ScreenUtils.dp2px(5.0f), 0, ScreenUtils.dp2px(1.5f));
        ShadowHelper.setShadow(view.findViewById(R.id.up_market_ggt_sz_container), ScreenUtils.dp2px(3.0f), getResources().getColor(R.color.up_market_ggt_top_view_shadow_color),
                ScreenUtils.dp2px(5.0f), 0, ScreenUtils.dp2px(1.5f));

        view.findViewById(R.id.up_market_ggt_hsgt_fund_trend).setOnClickListener(this);

        mTitleView = new MarketExpandableTitleView[] {
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_ggt_sh_rise_title),
                (MarketExpandableTitleView) view.findViewById(R.id.up_market_ggt_sz_rise_title)
        };
        mListView = new MarketVFullyListView[] {
                (MarketVFullyListView) view.findViewById(R.id.up_market_ggt_sh_rise_list),
                (MarketVFullyListView) view.findViewById(R.id.up_market_ggt_sz_rise_list)
        };
        // Entry i is the request type for section i and the type opened from its title.
        mReqType = new int[] {83, 84};
        mAdapter = new MarketRiseFallListAdapter[mListView.length];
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
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void startRefreshData(int type) {
        requestTradeStatus();
        stopRefreshFundData();
        startRefreshFundData();
        boolean loading = false;
        // When no section is expanded, no monitor callback will end the refresh indicator, so it
        // is stopped after the loop.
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
        stopRefreshFundData();
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    private void requestTradeStatus() {
        // The boolean returned for these arguments picks the trading icon when true and the closed
        // icon otherwise.
        boolean isSH = MarketApi.isDataCompatible(0, 64);
        mTradeStatus.setImageResource(isSH ? R.drawable.up_market_ggt_status_trading_icon : R.drawable.up_market_ggt_status_closed_icon);
    }

    private void startRefreshFundData() {
        // Captured here so the response schedules its follow-up under the generation that started
        // it, not whatever value is current later.
        final int generation = mFundGeneration;
        HttpUtils.sendRequest(RequestContext.create(FUND_DATA_URL), new HttpUtils.Callback() {
            @Override
            public void onResponse(Response response) {
                // Once the fragment is detached, nothing is posted and no further poll is
                // scheduled, which ends the chain.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    Message msg = mHandler.obtainMessage(MSG_RESPONSE_FUND);
                    msg.obj = response.getBodyString();
                    msg.sendToTarget();
                }
                // Scheduled after failed responses as well, so a failed request is retried after
                // the same interval.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_REQUEST_FUND, generation, 0), FUND_REFRESH_INTERVAL);
            }
        });
    }

    private void stopRefreshFundData() {
        // This removes pending poll requests and ends the current poll chain. A response that is
        // already queued will still be delivered to setFundData.
        mFundGeneration++;
        mHandler.removeMessages(MSG_REQUEST_FUND);
    }

    /**
     * Reads four string fields from the response body. A missing key or unparsable JSON leaves a
     * field empty, and the Sh or Sz panel then shows "--". Each value is multiplied by 10^8 before
     * formatting. Example: in "2" and balance "1.5" become 2e8 and 1.5e8, so the balance view
     * shows 1.5e8 and the difference view shows 5e7. The difference's sign also picks its text
     * colour. A value that throws during parsing ends the update at that point, leaving the
     * remaining views unchanged.
     */
    private void setFundData(String data) {
        try {
            String shIn = "";
            String shBalance = "";
            String szIn = "";
            String szBalance = "";

            try {
                JSONObject jsonObj = new JSONObject(data);
                if (jsonObj.has("ghl")) {
                    shIn = jsonObj.getString("ghl");
                }
                if (jsonObj.has("ghb")) {
                    shBalance = jsonObj.getString("ghb");
                }
                if (jsonObj.has("ssl")) {
                    szIn = jsonObj.getString("ssl");
                }
                if (jsonObj.has("ssb")) {
                    szBalance = jsonObj.getString("ssb");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(shIn)) {
                mShKyyeView.setText("--");
                mShZjlrView.setText("--");
            } else {
                double inValue = Double.parseDouble(shIn) * 100000000.0;
                double balanceValue = Double.parseDouble(shBalance) * 100000000.0;

                mShKyyeView.setText(NumberFormatter.formatAmount(balanceValue));

                double diffValue = inValue - balanceValue;
                mShZjlrView.setText(NumberFormatter.formatAmount(diffValue));
                mShZjlrView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), diffValue));
            }

            if (TextUtils.isEmpty(szIn)) {
                mSzKyyeView.setText("--");
                mSzZjlrView.setText("--");
            } else {
                double inValue = Double.parseDouble(szIn) * 100000000.0;
                double balanceValue = Double.parseDouble(szBalance) * 100000000.0;

                mSzKyyeView.setText(NumberFormatter.formatAmount(balanceValue));

                double diffValue = inValue - balanceValue;
                mSzZjlrView.setText(NumberFormatter.formatAmount(diffValue));
                mSzZjlrView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), diffValue));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null list leaves the adapter's previous rows in place; unlike the other ranking pages, the
     * list's empty and content states are not toggled here.
     */
    private void setData(int index, List<UPMarketData> data) {
        if (data == null) {
            return;
        }
        mAdapter[index].setData(data);
    }

    private void startRefreshWithTag(final int index) {
        MarketParams params = new MarketParams(0, null);
        params.setType(mReqType[index]);
        // Both sections use sort column 1 and sort order 2 and request five auto-refreshed rows.
        params.setSortColumn(1);
        params.setSortOrder(2);
        params.setCount(5);
        params.setAutoRefresh(true);
        mMonitor.startMonitor(index, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                // A failed result keeps the old rows; every callback, pushed updates included,
                // ends the refresh indicator.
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
