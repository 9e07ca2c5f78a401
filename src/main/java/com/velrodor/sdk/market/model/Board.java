package com.velrodor.sdk.market.model;

public class Board {

    public short market;

    public String code;

    public float price;

    public String name;

    public double changeRatio;

    public double turnoverRate;

    public float ddx;

    public float ddy;

    public float ddz;

    public float ddf;

    public float ddx5;

    public float ddy5;

    public float ddx60;

    public float ddy60;

    public double lastPrice;

    public double zdf;

    public double ddeLargeZjlr;

    public double sectorCycleChangePercent;

    public double sectorLeadUpNum;

    public double sectorNonLeadUpNum;

    public double sectorLeadDownNum;

    public double sectorNonLeadDownNum;

    public double sectorLeadEquNum;

    public long upNum;

    public long downNum;
}
