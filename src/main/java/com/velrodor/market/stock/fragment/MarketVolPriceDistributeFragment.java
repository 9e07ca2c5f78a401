/*
 * Shows a volume-by-price panel beside the minute chart. It requests a Trend through MarketClient
 * under request id 1 and passes it to MarketVolPriceDistributeView with a cached max/min price
 * range. It also fills the last trade's price and value labels. Requests go out only while stock
 * data exists, the fragment is active and MarketStockMinuteFragment.showContentIndex equals 2;
 * otherwise request 1 is cancelled. onMainGraphChanged resizes the view to the graph height minus
 * the title height.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.view.MarketVolPriceDistributeView;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.model.Trend;

/**
 * 量价分布行情页Fragment
 */
public class MarketVolPriceDistributeFragment extends MarketBaseFragment {

    private MarketVolPriceDistributeView mVolPriceView;
    /**
     * Latest trend received; it is replaced by each default-mode result even when that result
     * carries none.
     */
    private Trend mPriceVolData;

    private MarketClient mMonitor;

    private TextView mTransPriceTv;
    private TextView mTransVolTv;
    private TextView mAveragePriceTv;

    private double mMaxValue;
    private double mMinValue;

    /**
     * Guards against a second request on view recreation; startRefreshData resets it when called
     * before initView creates the client.
     */
    private boolean mHadInitView;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_vol_price_distribute_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mVolPriceView = (MarketVolPriceDistributeView) view.findViewById(R.id.up_market_stock_vol_price_view);
        mAveragePriceTv = (TextView) view.findViewById(R.id.up_market_stock_average_price_tv);
        mTransPriceTv = (TextView) view.findViewById(R.id.up_market_stock_trans_price_tv);
        mTransVolTv = (TextView) view.findViewById(R.id.up_market_stock_trans_vol_tv);

        if(mHadInitView == false) {
            startRefreshData(0);
        }
        mHadInitView = true;
    }

    public void onMainGraphChanged(Rect rcGraph) {
        if (mVolPriceView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mVolPriceView.getLayoutParams();
            // Example: a graph bottom of 480 px and a title height of 40 px leaves 440 px for the
            // view.
            int height = rcGraph.bottom - getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
            lp.height = height;
            mVolPriceView.requestLayout();
        }
    }

    public void onMaxMinChanged(double maxValue, double minValue) {
        // Skips the redraw when the range is unchanged; the stored values are updated either way
        // for the next result.
        if (mVolPriceView != null && (mMaxValue != maxValue || mMinValue != minValue)) {
            mVolPriceView.update(mData, mPriceVolData, maxValue, minValue);
        }
        mMaxValue = maxValue;
        mMinValue = minValue;
    }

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
        // another content page is shown.
        if (mData == null || !mIsActiveState || (MarketStockMinuteFragment.showContentIndex != 2)) {
            stopRefreshData();
            return;
        }

        mMonitor.requestWeeklyKline(1, new MarketParams(mData.market, mData.name), new MarketDataCallback() {
            @Override
            public void onResult(MarketResult result) {
                String transPrice = "--";
                String transVol = "--";

                // Non-default results keep both trade labels at "--".
                if (result.isDefaultMode()) {
                    mPriceVolData = result.getTrend();
                    mVolPriceView.update(mData, mPriceVolData, mMaxValue, mMinValue);
                    // The view is updated even when the trend is null, but the labels need the
                    // last trade entry.
                    if (mPriceVolData != null && mPriceVolData.last != null) {
                        transPrice = getString(R.string.up_market_stock_l2_trans_price_text, NumberFormatter.format(mPriceVolData.last.price, 2));
                        // The value label shows price times volume, e.g. a price of 10.5 and a
                        // volume of 2000 give 21000 before formatting.
                        transVol = getString(R.string.up_market_stock_l2_trans_vol_text, NumberFormatter.formatVolume(mPriceVolData.last.price * mPriceVolData.last.volume));
                    }
                }

                mTransPriceTv.setText(transPrice);
                mTransVolTv.setText(transVol);
                // Set on every response to two decimals, whatever the result.
                mAveragePriceTv.setText(NumberFormatter.format(mData.askPrice2, 2));

                // Cancels request 1 if the selected page changed while the request was
                // outstanding.
                if(MarketStockMinuteFragment.showContentIndex != 2) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        if(mMonitor != null) {
            mMonitor.cancelRequest(1);
        }
    }
}
