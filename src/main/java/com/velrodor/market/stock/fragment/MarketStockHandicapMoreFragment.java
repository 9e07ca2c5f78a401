package com.velrodor.market.stock.fragment;

import android.view.View;

import com.gooao.app.android.R;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.stock.handicap.HandicapPopup;
import com.velrodor.sdk.market.UPMarketData;

/**
 * The full handicap (limit prices and the other figures of HandicapPopup) of the stock given by
 * setData, shown over the page from an anchor view and kept up to date while shown.
 */
public class MarketStockHandicapMoreFragment extends MarketBaseFragment {
    private HandicapPopup mPopup;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_handicap_more_pop;
    }

    public void show(View anchor) {
        if (getContext() == null || anchor == null) {
            return;
        }
        if (mPopup == null) {
            mPopup = new HandicapPopup(getContext());
        }
        mPopup.updateData(mData);
        mPopup.showAsDropDown(anchor);
    }

    @Override
    public void setData(UPMarketData data) {
        super.setData(data);
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.updateData(data);
        }
    }

    /**
     * The quote of the stock the popup belongs to, when it changes while the popup is up.
     */
    public void setMainStockData(UPMarketData data) {
        setData(data);
    }

    public void dismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
