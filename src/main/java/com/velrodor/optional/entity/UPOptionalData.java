/*
 * Pairs a watchlist stock with its market data, plus a load flag and a rise/fall state, as a plain
 * holder with public fields.
 */
package com.velrodor.optional.entity;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.user.entity.OptionalStock;

public class UPOptionalData {

    public OptionalStock optionalData;// 自选股
    public UPMarketData marketData;//   行情数据
    public boolean hasLoadFromCodeDB = false;
    public int riseFallState;
}
