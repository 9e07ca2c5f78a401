package com.velrodor.common.market.data.trend.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场涨跌统计（复盘市场趋势），每个交易日一项
 */
public class MarketSummaryData {
    public int date;
    public final List<MarketSummaryItem> items = new ArrayList<>();

    public static class MarketSummaryItem {
        public int date;
        /** 上涨家数；value 与 riseCount 同值 */
        public int upCount, riseCount, value;
        /** 下跌家数；name 与 fallCount 同值 */
        public int downCount, fallCount, name;
        /** 平盘家数；ratio 同值 */
        public int flatCount, ratio;
        public int limitUpCount, limitDownCount;
        public double amount;
    }
}
