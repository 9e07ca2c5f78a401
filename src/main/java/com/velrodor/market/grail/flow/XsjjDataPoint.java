package com.velrodor.market.grail.flow;

/**
 * One period of restricted-share unlocking: date (yyyyMMdd), unlocked value (100 million), its
 * change against the previous period and the display text of the sum.
 */
public class XsjjDataPoint {
    public long date;
    public double value;
    public double ringRatio;
    public String sumPrice;
}
