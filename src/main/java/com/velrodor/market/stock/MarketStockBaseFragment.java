package com.velrodor.market.stock;

import com.velrodor.market.MarketBaseFragment;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

/**
 * One page of the stock pager: it tells the hosting activity about paging, the current data and
 * the landscape switch through StockPageCallback.
 */
public abstract class MarketStockBaseFragment extends MarketBaseFragment {

    public interface StockPageCallback {
        void goPrePage();

        void goNextPage();

        void updateCurrentData(UPMarketData data);

        void onSwitchLandPort();

        void updateHisMinuteData(AbstractChartRenderer.PointInfo pointInfo, boolean isLongClick);

        void showHisMinute(boolean isShow);
    }

    protected StockPageCallback mCallback;

    public void setCallback(StockPageCallback callback) {
        mCallback = callback;
    }

    /**
     * Called when this page becomes the visible one of the pager.
     */
    public void onActive() {
    }

    public void onSwitchLandPort() {
    }
}
