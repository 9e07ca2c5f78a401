/*
 * Holds a research report's low and high expected prices; a null ReportPrice leaves both at 0.
 */
package com.velrodor.sdk.news.entity;

import com.velrodor.taf.protocol.News.ReportPrice;

public class PriceRangeInfo {
    public float expectedLow = 0;
    public float expectedHigh = 0;

    public PriceRangeInfo(ReportPrice price) {
        if (null != price) {
            this.expectedLow = price.fLowExpePrice;
            this.expectedHigh = price.fHighExpePrice;
        }
    }

}
