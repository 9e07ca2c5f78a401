package com.velrodor.sdk.market.model;

public class Depth {

    public long buyVolume1;

    public long buyVolume2;

    public long buyVolume3;

    public long buyVolume4;

    public long sellVolume1;

    public long sellVolume2;

    public long sellVolume3;

    public long sellVolume4;

    public float smallIn;

    public float smallOut;

    public double bigBuy;

    public double bigSell;

    public double midBuy;

    public double midSell;

    public double smallBuy;

    public double smallSell;

    public double microBuy;

    public double microSell;

    public double mediumAmount;

    public double superLargeAmount;

    public double smallAmount;

    public double largeAmount;

    public double superLargeIn;

    public double largeIn;

    public double superLargeOut;

    public double largeOut;

    public double mediumIn;

    public double mediumOut;

    public double superBuy;

    public double superSell;

    public double largeBuy;

    public double largeSell;

    public double mediumBuy;

    public double mediumSell;
}
