/*
 * Helpers that look up quote data by name and build placeholder UPMarketData lists from parallel
 * arrays.
 */
package com.velrodor.optional.util;

import android.text.TextUtils;

import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情数据工具类
 *
 */
public final class StockDataUtils {

    /**
     * 通过股票名称从列表中查找行情数据
     *
     * @param datas     行情数据列表
     * @param stockName 要查找的股票名称
     * @return 对应的行情数据
     */
    public static UPMarketData findByCode(List<UPMarketData> datas, String stockName) {
        // Matches on name, not code, via TextUtils.equals, so a null name matches a null
        // stockName. The first match wins, and a null or empty list gives null.
        if (datas != null && !datas.isEmpty()) {
            for (UPMarketData data : datas) {
                if (TextUtils.equals(data.name, stockName)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * 生成MarketData列表
     *
     * @param markets    市场类型
     * @param stockNames 股票名称
     * @param stockCodes 股票代码
     * @param decimals   小数位数
     * @return MarketData列表
     */
    public static ArrayList<UPMarketData> buildMarketDataList(int[] markets, String[] stockNames, String[] stockCodes, int decimals) {
        // markets must be at least as long as stockNames, and stockCodes too when given; a null
        // stockCodes leaves codes unset. For names [A, B], markets [1, 2] and decimals 2, the
        // result is two entries, each with 2 decimals.
        if (stockNames == null) {
            return null;
        }
        ArrayList<UPMarketData> dataList = new ArrayList<>(stockNames.length);
        for (int i = 0, size = stockNames.length; i < size; i++) {
            UPMarketData data = new UPMarketData();
            data.market = markets[i];
            data.name = stockNames[i];
            if (stockCodes != null) {
                data.code = stockCodes[i];
            }
            data.decimals = decimals;
            dataList.add(data);
        }
        return dataList;
    }
}
