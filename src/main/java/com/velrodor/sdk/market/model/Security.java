/*
 * Flat security record; no field has an initializer, so code, name, pinyin and stockCode start
 * null rather than empty, and numbers start at zero.
 */
package com.velrodor.sdk.market.model;

public class Security {
    public int setCode;
    public String stockCode;
    public int count;
    public int extraCount;
    public double minPrice;
    public double maxPrice;
    public long minVolume;
    public long maxVolume;

    public int market;

    public String code;

    public String name;

    public String pinyin;

    public int type;

    public double price;

    public double preClose;

    public double high;

    public int status;

    public double amount;

    public double volume;

    public double change;

    public Security() {
    }
}
