package com.velrodor.common.dataCenter.entity;

/**
 * 个股所属板块：所属行业
 */
public class UPSubjectBlockInfo {
    public UPSubjectStockInfo industryInfo;
}
