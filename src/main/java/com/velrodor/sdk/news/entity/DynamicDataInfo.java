/*
 * Built by UPNewsListInfo for each OneDynamicData element; reads the entry's id, stock, market,
 * message, data name and creation time, and wraps its tag in a TagItemInfo.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.NewsRecom.OneDynamicData;

public class DynamicDataInfo {
    public DynamicDataInfo(OneDynamicData item) {
        int id = item.id;
        String stockName = item.stockName;
        String stockCode = item.stockCode;
        int market = item.market;
        String message = item.message;
        String dataName = item.dataName;
        TagItemInfo tagItemInfo = new TagItemInfo(item.tag);
        long createTime = item.createTime;
    }
}
