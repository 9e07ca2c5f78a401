package com.velrodor.market.hq.fragment.abnormal;

/**
 * The abnormal-movement section of the HS market home: the stock abnormal tabs (new highs, new
 * lows, movements) shown inside the home page.
 */
public class MarketHqHSAbnormalMainFragment extends MarketStockAbnormalFragment {
}
