package com.velrodor.market.mainforce;

import com.velrodor.market.hq.MarketHqMainFragment;

/**
 * The market segment of the main market tab: the market home with its tabs.
 */
public class MarketMainForceFragment extends MarketHqMainFragment {
}
