package com.velrodor.sdk.market.model;

import java.util.List;

/** Chip distribution (cost distribution of the float) of one stock on one day. */
public class CYQItem {
    public CYQDetail detail;
    public CYQSimple mainData;
    public float beginRegion90;
    public float endRegion90;
    public float beginRegion70;
    public float endRegion70;
    public float concenRatio90;
    public float concenRatio70;
    public Cost mainCost;
    public Cost allCost;
    public double range90Low;
    public double range90High;
    public double affinity90;
    public double range70Low;
    public double range70High;
    public double affinity70;

    /** Chips of one price level. */
    public static class ChipLevel {
        public float price;
        public float volume;
    }

    /** The full distribution: chip levels and the cost ranges holding 70% and 90% of them. */
    public static class CYQDetail {
        public float avgCost;
        public double earningRatio;
        public List<ChipLevel> chips;
        public double price;
    }

    /** The distribution in short: chip levels only. */
    public static class CYQSimple {
        public List<ChipLevel> chips;
    }

    /** Average cost of a part of the holders and the share of them in profit. */
    public static class Cost {
        public double avgPrice;
        public double profitRatio;
    }
}
