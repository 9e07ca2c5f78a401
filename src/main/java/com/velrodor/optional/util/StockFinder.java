/*
 * Looks up quote data in a list by stock name.
 */
package com.velrodor.optional.util;

import android.text.TextUtils;

import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

/**
 * 对照辅助类
 *
 */
public final class StockFinder {

    /**
     * 通过股票名称从股票列表中查找股票
     *
     * @param datas     行情数据列表
     * @param stockName 要查找的股票名称
     * @return 对应的行情数据
     */
    public static UPMarketData findByCode(List<UPMarketData> datas, String stockName) {
        // Compares names, not codes, with TextUtils.equals and returns the first match; a null or
        // empty list, or no match, gives null.
        if (datas != null && !datas.isEmpty()) {
            for (UPMarketData data : datas) {
                if (TextUtils.equals(data.name, stockName)) {
                    return data;
                }
            }
        }
        return null;
    }
}
