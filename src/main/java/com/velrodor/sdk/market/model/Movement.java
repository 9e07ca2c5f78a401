/*
 * Movement record for one market and kind: prices, volume, amount, turnover and change, all
 * defaulting to zero.
 */
package com.velrodor.sdk.market.model;

public final class Movement {

    public int market = 0;

    public short kind = 0;

    public double open = 0.0;

    public double high = 0.0;

    public double low = 0.0;

    public double close = 0.0;

    public double prevClose = 0.0;

    public long volume = 0;

    public double amount = 0.0;

    public long turnover = 0;

    public double change = 0.0;

    public Movement() {
    }
}
