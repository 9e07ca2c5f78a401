/*
 * Pairs an int index, defaulting to 0, with a UPMarketData reference that starts null.
 */
package com.velrodor.sdk.market.model;

import com.velrodor.sdk.market.UPMarketData;

public class MarketEntry {

    public int index = 0;

    public UPMarketData data;

    public MarketEntry() {
    }
}
