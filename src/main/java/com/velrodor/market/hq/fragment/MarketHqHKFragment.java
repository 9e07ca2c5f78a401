/*
 * Shows a row of index quotes, two pairs of GGT text fields and an embedded list fragment, and
 * keeps them refreshing while the page is active. startRefreshData sends one batched quote request
 * under TAG_INDEX and starts a polling chain through GrailLoader; stopRefreshData cancels both and
 * deactivates the list. The polling chain runs through mHandler on the main looper: each subscribe
 * result posts MSG_RESPONSE_FUND to update the views, then MSG_REQUEST_FUND delayed by
 * FUND_REFRESH_INTERVAL to subscribe again. mFundGeneration ties each in-flight result to the
 * chain that started it, so a stop or restart drops stale results. mIndexDataList, built in
 * onCreate, is shared by the index views, the quote request and the click handler.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.gooao.app.android.R;
import com.velrodor.base.ui.refresh.UPRefreshLayout;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.MarketDataUtils;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResIds;
import com.velrodor.market.MarketSettings;
import com.velrodor.market.grail.GrailLoader;
import com.velrodor.market.grail.GrailResult;
import com.velrodor.market.grail.flow.GrailStockBrief;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情模块沪深港通行情Fragment
 *
 */
public class MarketHqHKFragment extends MarketBaseFragment implements View.OnClickListener, Handler.Callback {

    /**
     * Request tag shared by startRefreshIndexData and stopRefreshIndexData, so the cancel reaches
     * exactly the index quote request.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Delay in milliseconds between a GrailLoader result and the next subscribe; the chain re-arms
     * after every current result, whether it succeeded or not.
     */
    private static final int FUND_REFRESH_INTERVAL = 3000;
    /**
     * handleMessage codes: MSG_REQUEST_FUND subscribes again, MSG_RESPONSE_FUND carries a
     * List<GrailStockBrief> in obj to render.
     */
    private static final int MSG_REQUEST_FUND = 0;
    private static final int MSG_RESPONSE_FUND = 1;
    private MarketClient mMonitor;

    private TextView mShKyyeView;
    private TextView mShZjlrView;
    private TextView mSzKyyeView;
    private TextView mSzZjlrView;
    private MarketHThreeChildView mIndexContent;
    private ArrayList<UPMarketData> mIndexDataList;
    private MarketListFragment mListFragment;

    private Handler mHandler;
    /**
     * Bumped by stopRefreshGGTData and compared inside the GrailLoader listener; volatile so the
     * listener sees the latest value whichever thread delivers the result.
     */
    private volatile int mFundGeneration;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_hk_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_hk_fragment_title);
    }

    /**
     * Runs on the main looper, so both branches update views on the UI thread; returning true
     * marks the message as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_FUND:
                startRefreshGGTData();
                break;
            case MSG_RESPONSE_FUND:
                setGGTData((List<GrailStockBrief>) msg.obj);
                break;
        }
        return true;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());
        // Bound to the main looper so polling results are rendered on the UI thread regardless of
        // where GrailLoader calls back.
        mHandler = new Handler(Looper.getMainLooper(), this);

        initIndexView(rootView);
        initGGTView(rootView);
        initListFragment();

        setRefreshLayoutListener((UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initIndexView sizes the index row from this list, so it must be filled before initView
        // runs.
        mIndexDataList = MarketDataUtil.buildDataFromIds(getResources().getIntArray(MarketResIds.up_market_hk_index_setCodes),
                getResources().getStringArray(MarketResIds.up_market_hk_index_codes),
                getResources().getStringArray(MarketResIds.up_market_hk_index_names),
                5);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.up_market_ggt_layout) {
            UrlRouter.navigate(getContext(), "http://hsgt.example/");
        }
    }

    @Override
    public void startRefreshData(int reason) {
        startRefreshIndexData();
        // Stopping first bumps the generation and clears any queued re-request, so calling this
        // twice in a row leaves a single polling chain instead of two.
        stopRefreshGGTData();
        startRefreshGGTData();
        // mListFragment stays null below API 16, hence the null check here and in stopRefreshData.
        if (mListFragment != null) mListFragment.setActiveState(mIsActiveState);
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        stopRefreshGGTData();
        if (mListFragment != null) mListFragment.setActiveState(false);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initIndexView(View rootView) {
        mIndexContent = (MarketHThreeChildView) rootView.findViewById(R.id.up_market_index_content);
        mIndexContent.setChildCount(mIndexDataList.size(), true);

        for (int i = 0; i < mIndexDataList.size(); i++) {
            mIndexContent.setChildText(i, 0, mIndexDataList.get(i).name);
            // The same i is passed as the second argument; mIndexClickListener casts the clicked
            // view's tag to int and indexes mIndexDataList with it, so this i must follow list
            // order.
            mIndexContent.setChildClickListener(i, i, mIndexClickListener);
        }
    }

    private void initGGTView(View rootView) {
        mShKyyeView = (TextView) rootView.findViewById(R.id.up_market_ggt_sh_kyye);
        mShZjlrView = (TextView) rootView.findViewById(R.id.up_market_ggt_sh_zjlr);
        mSzKyyeView = (TextView) rootView.findViewById(R.id.up_market_ggt_sz_kyye);
        mSzZjlrView = (TextView) rootView.findViewById(R.id.up_market_ggt_sz_zjlr);
        rootView.findViewById(R.id.up_market_ggt_layout).setOnClickListener(this);
    }

    /**
     * API 16 及以上显示子Fragment
     */
    private void initListFragment() {
        final int version = Build.VERSION.SDK_INT;
        // Below API 16 the list container is hidden and no child fragment is created.
        if (version < 16) {
            mRootView.findViewById(R.id.up_market_list_content).setVisibility(View.GONE);
        } else {
            mListFragment = MarketListFragment.instance(4);
            mListFragment.setActiveState(mIsActiveState);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_list_content, mListFragment);
            transaction.commit();
        }
    }

    private void showDialogIfNecessary() {
        if (mIsActiveState && getContext() != null && !MarketSettings.isHkHqDisclaimed(getContext())) {
            MessageDialog dlg = new MessageDialog(getContext());
            dlg.setTitle(getString(R.string.up_market_disclaimer));
            dlg.setMessage(getString(R.string.up_market_hk_hq_explain_message));
            dlg.setConfirmButton(getString(R.string.up_market_i_got_it), null);
            dlg.setCancelable(false);
            dlg.show();

            MarketSettings.setHkHqDisclaimed(getContext(), true);
        }
    }

    /**
     * Matches fresh quotes to the configured indices by code; an index missing from dataList keeps
     * its previous entry and text. A found entry replaces the list element, so a later click hands
     * MarketNavigator the newest data. Columns are 0 name, 1 price, 2 change, 3 change rate.
     */
    private void setIndexData(List<UPMarketData> dataList) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < mIndexDataList.size(); i++) {
            UPMarketData qb = MarketDataUtil.findByCode(dataList, mIndexDataList.get(i).code);
            if (qb != null) {
                ((ArrayList) mIndexDataList).set(i, qb);

                mIndexContent.setChildText(i, 0, qb.name);

                String szPriceNow = NumberFormatter.formatPrice(qb.nowPrice, qb.precise);
                // A price formatted as exactly "0" is shown as "--"; the change column does the
                // same for "0" and the rate column for "0.00%".
                if (TextUtils.equals("0", szPriceNow)) {
                    szPriceNow = "--";
                }
                mIndexContent.setChildText(i, 1, szPriceNow);
                String szChange = NumberFormatter.formatChange(qb.changeValue, qb.precise, true);
                if (TextUtils.equals("0", szChange)) {
                    szChange = "--";
                }
                mIndexContent.setChildText(i, 2, szChange);
                String szChangeRate = MarketUtils.formatChangePercent(qb.changeRatio, qb.changeValue);
                if (TextUtils.equals("0.00%", szChangeRate)) {
                    szChangeRate = "--";
                }
                mIndexContent.setChildText(i, 3, szChangeRate);

                // All three numeric columns and the child's change state are driven by
                // qb.changeValue, not by the ratio.
                mIndexContent.setChildTextColor(i, 1, qb.changeValue);
                mIndexContent.setChildTextColor(i, 2, qb.changeValue);
                mIndexContent.setChildTextColor(i, 3, qb.changeValue);
                mIndexContent.setChildChangeValue(i, qb.changeValue);
            }
        }
    }

    /**
     * Entries with market 2 fill the Sh pair of views and market 4 the Sz pair; any other market
     * is ignored, and a repeated market overwrites the earlier one. A null or empty list leaves
     * the views untouched.
     */
    private void setGGTData(List<GrailStockBrief> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        for (GrailStockBrief grailStockBrief : result) {
            if (grailStockBrief.market == 2) {
                setGGTData(mShKyyeView, mShZjlrView, grailStockBrief.type, grailStockBrief.code, grailStockBrief.name);
            } else if (grailStockBrief.market == 4) {
                setGGTData(mSzKyyeView, mSzZjlrView, grailStockBrief.type, grailStockBrief.code, grailStockBrief.name);
            }
        }
    }

    /**
     * kyye and zjlr are numeric strings scaled by 1E08 before formatting; the caller passes the
     * brief's code and name in those slots.
     */
    private void setGGTData(TextView kyyeView, TextView zjlrView, int type, String kyye, String zjlr) {
        // A non-numeric kyye or zjlr throws NumberFormatException, which the catch swallows;
        // kyyeView may already be updated when zjlr fails to parse.
        try {
            // When type is zero both fields show "--" and zjlrView takes the color for a zero
            // rate.
            if (NumberComparator.isZero(new double[]{type})) {
                kyyeView.setText("--");
                zjlrView.setText("--");
                zjlrView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0.0));
            } else {
                if (TextUtils.isEmpty(kyye)) {
                    kyyeView.setText("--");
                } else {
                    // Example: kyye "12.3" becomes 1.23E9 before formatAmount.
                    kyyeView.setText(NumberFormatter.formatAmount(Double.parseDouble(kyye) * 1E08));
                }
                if (TextUtils.isEmpty(zjlr)) {
                    zjlrView.setText("--");
                    zjlrView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), 0.0));
                } else {
                    // The sign is flipped: zjlr "1.5" gives outValue -1.5E8, and the text color
                    // comes from that negative value.
                    final double outValue = Double.parseDouble(zjlr) * -1 * 1E08;
                    final String outValueStr = NumberFormatter.formatAmount(outValue).trim();
                    // Text longer than seven characters switches zjlrView to the normal moneyflow
                    // size, given in pixels.
                    if (outValueStr.length() > 7) {
                        zjlrView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.up_market_moneyflow_text_size_normal));
                    }
                    zjlrView.setText(outValueStr);
                    zjlrView.setTextColor(MarketDataUtils.getChangeColorByRate(getContext(), outValue));
                }
            }
        } catch (Exception e) {
            // 不做处理
        }
    }

    /**
     * 开始刷新行情数据
     */
    private void startRefreshIndexData() {
        // All index codes go into one request, so a single callback delivers the whole row.
        final MarketParams params = new MarketParams();
        params.setDescending(true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            params.addCode(mIndexDataList.get(i).market, mIndexDataList.get(i).code);
        }
        MarketDataCallback l = new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                if (result.isDefaultMode()) {
                    setIndexData(result.getMarketData());
                }
                // Called for every result, default mode or not, so the refresh layout is stopped
                // even when setIndexData is skipped.
                stopRefreshLayout();
            }
        };

        mMonitor.requestKline(TAG_INDEX, params, l);
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelRequest(TAG_INDEX);
    }

    private void startRefreshGGTData() {
        // Captures the current generation; any later stopRefreshGGTData makes this listener's
        // result stale.
        final int generation = mFundGeneration;
        GrailLoader.subscribe(getContext(), new GrailLoader.Listener() {
            @Override
            public void onResult(GrailResult result) {
                // Stale or detached results return before re-arming, which is what ends an old
                // chain.
                if (!isAdded() || generation != mFundGeneration) {
                    return;
                }
                if (result.isOk()) {
                    Message msg = mHandler.obtainMessage(MSG_RESPONSE_FUND);
                    msg.obj = result.data;
                    msg.sendToTarget();
                }

                // Re-armed even when the result is not ok, so a failed subscribe is retried after
                // FUND_REFRESH_INTERVAL.
                Message msg = mHandler.obtainMessage(MSG_REQUEST_FUND);
                mHandler.sendMessageDelayed(msg, FUND_REFRESH_INTERVAL);
            }
        });
    }

    /**
     * This removes a pending re-request. A subscribe already in flight is ignored when its result
     * arrives, so it neither updates views nor schedules the next one.
     */
    private void stopRefreshGGTData() {
        mFundGeneration++;
        mHandler.removeMessages(MSG_REQUEST_FUND);
    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer index; it is unboxed directly.
            final int index = (int) v.getTag();

            MarketNavigator.openStockList(getContext(), mIndexDataList, index);
        }
    };
}
