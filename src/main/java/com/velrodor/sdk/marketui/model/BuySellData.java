package com.velrodor.sdk.marketui.model;

/**
 * K线上某日的买卖点
 */
public class BuySellData {
    public static final int TYPE_BUY = 1;
    public static final int TYPE_SELL = 2;

    public int date;
    public int type;
    public double price;
    public long volume;
}
