package com.velrodor.common.dataCenter.entity;

/**
 * 题材或行业中的一只股票（或板块本身）
 */
public class UPSubjectStockInfo {
    public int setCode;
    public String code;
    public String name;
    public double changeRatio = Double.NaN;
    public double changeValue;
}
