/*
 * Listing record whose code is an int, not a string; name, pinyin and remark default to empty,
 * while optionMarket has no initializer.
 */
package com.velrodor.sdk.market.model;

public class Stock2 {
    public int optionMarket;

    public int code = 0;

    public String name = "";

    public int market = 0;

    public String pinyin = "";

    public short type = 0;

    public int status = 0;

    public double price = 0.0;

    public int lot = 0;

    public int digits = 0;

    public String remark = "";

    public Stock2() {
    }
}
