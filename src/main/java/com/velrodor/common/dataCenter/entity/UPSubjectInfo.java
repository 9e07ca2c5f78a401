package com.velrodor.common.dataCenter.entity;

/**
 * 题材及其成分股
 */
public class UPSubjectInfo {
    public int setCode;
    public String code;
    public String name;
    public UPSubjectStockInfo[] stockInfos;
}
