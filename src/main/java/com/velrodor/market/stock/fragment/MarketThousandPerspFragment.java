/*
 * Shows a ranking panel beside the minute chart. It requests a Ranking through MarketClient under
 * request id 0 and passes it to MarketThousandPerspView with a cached max/min price range. It also
 * fills four labels with the bottom and top entries' price and volume. Fetching runs only while
 * stock data exists, the fragment is active and the shared
 * MarketStockMinuteFragment.showContentIndex equals 1. The range is supplied separately through
 * onMaxMinChanged or setMaxMinValue and reused on every result.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.view.MarketThousandPerspView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.Ranking;

/**
 * 千档盘口行情页Fragment
 */
public class MarketThousandPerspFragment extends MarketBaseFragment {

    private MarketThousandPerspView mThousandView;
    /**
     * Latest ranking received; onMaxMinChanged redraws with it, so it is still null if the range
     * changes before the first result arrives.
     */
    private Ranking mPriceOrderData;

    private MarketClient mMonitor;

    private TextView mZlwPriceTv;
    private TextView mZlwHandTv;
    private TextView mZcwPriceTv;
    private TextView mZcwHandTv;

    /**
     * Price range handed to the view on each update; both stay 0 until onMaxMinChanged or
     * setMaxMinValue sets them.
     */
    private double mMaxValue;
    private double mMinValue;

    /**
     * Set after the first initView so a recreated view does not start another request;
     * startRefreshData clears it when the client does not exist yet, so the next initView starts
     * fetching.
     */
    private boolean mHadInitView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_thousand_persp_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mThousandView = (MarketThousandPerspView) view.findViewById(R.id.up_market_stock_thousand_view);
        mZlwPriceTv = (TextView) view.findViewById(R.id.up_market_stock_zlw_price_tv);
        mZlwHandTv = (TextView) view.findViewById(R.id.up_market_stock_zlw_hand_tv);
        mZcwPriceTv = (TextView) view.findViewById(R.id.up_market_stock_zcw_price_tv);
        mZcwHandTv = (TextView) view.findViewById(R.id.up_market_stock_zcw_hand_tv);

        if(mHadInitView == false) {
            startRefreshData(0);
        }
        mHadInitView = true;
    }

    public void onMainGraphChanged(Rect rcGraph) {
        if (mThousandView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mThousandView.getLayoutParams();
            // The view fills the graph area below its title row, e.g. a graph bottom of 600 px and
            // a title height of 40 px gives a height of 560 px.
            int height = rcGraph.bottom - getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
            lp.height = height;
            mThousandView.requestLayout();
        }
    }

    public void onMaxMinChanged(double maxValue, double minValue) {
        // Redraws only when the range actually changed, but stores the new values in every case so
        // later comparisons and request results use them.
        if (mThousandView != null && (mMaxValue != maxValue || mMinValue != minValue)) {
            mThousandView.update(mData, mPriceOrderData, maxValue, minValue);
        }
        mMaxValue = maxValue;
        mMinValue = minValue;
    }

    /**
     * Stores the range without redrawing; the next request result applies it.
     */
    public void setMaxMinValue(double mMaxValue, double mMinValue) {
        this.mMaxValue = mMaxValue;
        this.mMinValue = mMinValue;
    }

    @Override
    public void startRefreshData(int delay) {
        if(mMonitor == null) {
            mHadInitView = false;
            return;
        }

        // Cancels instead of requesting when there is no stock, the fragment is inactive, or
        // another content page is selected.
        if (mData == null || !mIsActiveState || (MarketStockMinuteFragment.showContentIndex != 1)) {
            stopRefreshData();
            return;
        }

        mMonitor.requestForwardKline(0, new MarketParams(mData.market, mData.code),
                new MarketDataCallback() {
                    @Override
                    public void onResult(MarketResult result) {
                        String zlwPrice = "--";
                        String zlwHand = "--";
                        String zcwPrice = "--";
                        String zcwHand = "--";

                        // Any other result leaves all four labels at "--", which clears values
                        // from an earlier response.
                        if (result.isDefaultMode() && result.getRanking() != null) {
                            mPriceOrderData = result.getRanking();
                            mThousandView.update(mData, mPriceOrderData, mMaxValue, mMinValue);

                            if (mPriceOrderData.bottom != null) {
                                zlwPrice = NumberFormatter.format(mPriceOrderData.bottom.price, 2);
                                // Volume is divided by 100 before formatting, e.g. 12300 is shown
                                // as 123.
                                zlwHand = NumberFormatter.formatVolume(mPriceOrderData.bottom.volume / 100);
                            }
                            if (mPriceOrderData.top != null) {
                                zcwPrice = NumberFormatter.format(mPriceOrderData.top.price, 2);
                                zcwHand = NumberFormatter.formatVolume(mPriceOrderData.top.volume / 100);
                            }
                        }
                        mZlwPriceTv.setText(zlwPrice);
                        mZlwHandTv.setText(zlwHand);
                        mZcwPriceTv.setText(zcwPrice);
                        mZcwHandTv.setText(zcwHand);

                        // The selected page may have changed while the request was outstanding, so
                        // request 0 is cancelled in that case.
                        if(MarketStockMinuteFragment.showContentIndex != 1) {
                            stopRefreshData();
                        }
                    }
                });
    }

    @Override
    public void stopRefreshData() {
        if(mMonitor != null) {
            mMonitor.cancelRequest(0);
        }
    }
}
