package com.velrodor.market.stock.fragment;

/**
 * The trade panel of the stock page (five/ten levels, ticks and trades tabs).
 */
public class UPMarketSDITradeFragment extends UPMarketSDIBtmTradeFragment {
}
