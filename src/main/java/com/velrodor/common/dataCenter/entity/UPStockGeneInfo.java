package com.velrodor.common.dataCenter.entity;

/**
 * 个股资金基因：近一年涨停与主力行为统计
 */
public class UPStockGeneInfo {
    public ZTGene ztGene;
    public MainGene mainGene;

    public static class ZTGene {
        /** 近一年涨停次数 */
        public int yearZTCount;
        /** 近一年最大连续涨停天数 */
        public int yearMaxZTDays;
    }

    public static class MainGene {
        /** 近一年龙虎榜次数 */
        public int yearLhbCount;
        /** 近一年大宗交易次数 */
        public int yearDzjyCount;
        /** 近一年增持次数 */
        public int yearZjcjCount;
        /** 近一年减持次数 */
        public int yearYjcjCount;
    }
}
